package zyx.unico.sdk.main.live.pk

import zyx.unico.sdk.basic.adapters.paging2.BaseItemType

/** View types of the PK lists, after the paging placeholders' own. */
object ViewType {
    const val PK_SEARCH_TYPE = BaseItemType.moreLoadingPlaceHolder + 1
}
