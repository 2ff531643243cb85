package zyx.unico.sdk.basic.adapters.paging2

/**
 * A paged list: the last loaded page, the row ids in order (marker ids included) and the data
 * of each id.
 */
data class ListState<T>(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, T> = emptyMap()
)
