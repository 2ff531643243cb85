package zyx.unico.sdk.basic.adapters.paging2

/** View types of the marker rows (Paging2's marker ids); list types start after them. */
object BaseItemType {
    const val emptyPlaceHolder = 1
    const val errorPlaceHolder = 2
    const val noMorePlaceHolder = 3
    const val moreLoadingPlaceHolder = 4
}
