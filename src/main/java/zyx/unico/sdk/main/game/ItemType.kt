package zyx.unico.sdk.main.game

import zyx.unico.sdk.basic.adapters.paging2.BaseItemType

/** View types of the game lists, after the paging placeholders' own. */
object ItemType {
    const val gameItemEggHistType = BaseItemType.moreLoadingPlaceHolder + 1
}
