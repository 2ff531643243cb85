package zyx.unico.sdk.main.makefriends

import zyx.unico.sdk.basic.adapters.paging2.Paging2

/** The view types of the make-friends member cards, one per list. */
object ItemType {
    val boySeeGirl = Paging2.itemTypeProvider++
    val boySeeGirlFace = Paging2.itemTypeProvider++
    val boySeeGirlNew = Paging2.itemTypeProvider++
    val boySeeGirlTalked = Paging2.itemTypeProvider++
    val boySeeGirlRecommend = Paging2.itemTypeProvider++
}
