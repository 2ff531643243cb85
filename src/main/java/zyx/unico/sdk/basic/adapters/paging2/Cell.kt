package zyx.unico.sdk.basic.adapters.paging2

/** One row of a paged list: its view type, its id in the list state and its data. */
data class Cell(val itemType: Int, val id: String, val extra: Any?)
