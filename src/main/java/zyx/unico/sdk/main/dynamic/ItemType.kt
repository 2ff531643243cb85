package zyx.unico.sdk.main.dynamic

import zyx.unico.sdk.basic.adapters.paging2.Paging2

object ItemType {

    /**
     * Postfix ++ gives each constant the provider's current value and then advances it.
     */
    val MineDynamic = Paging2.itemTypeProvider ++

    val DynamicDetailTop = Paging2.itemTypeProvider ++

    val DynamicDetailCommentList = Paging2.itemTypeProvider ++


    val REMIND_NORMAL = Paging2.itemTypeProvider ++

    val REMIND_GIFT = Paging2.itemTypeProvider ++

    val Unknown = Paging2.itemTypeProvider ++

    val AllSquare = Paging2.itemTypeProvider ++

    val DynamicAllNewMessage = Paging2.itemTypeProvider ++
}
