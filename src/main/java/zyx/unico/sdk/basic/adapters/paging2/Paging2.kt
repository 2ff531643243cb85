package zyx.unico.sdk.basic.adapters.paging2

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

/**
 * Paging over a list of ids kept in memory. Besides the data ids, a list may hold marker ids:
 * "id_more_loading" at its end while more pages may come (reaching it loads the next page),
 * "id_no_more" once the query is over, "id_empty" for an empty list and "id_error" for a failed
 * first load. Each marker becomes a cell of its BaseItemType.
 */
class Paging2 {

    companion object {

        const val ID_EMPTY = "id_empty"
        const val ID_ERROR = "id_error"
        const val ID_NO_MORE = "id_no_more"
        const val ID_MORE_LOADING = "id_more_loading"

        private const val PAGE_SIZE = 20

        /** Hands out the view types of the lists: take the value, then increment it. */
        var itemTypeProvider = 100

        /** The ids from..to of list; bounds beyond the list are clamped. */
        fun safelySubList(list: List<String>, from: Int, to: Int): List<String> {
            val start = from.coerceIn(0, list.size)
            val end = to.coerceIn(start, list.size)
            return list.subList(start, end).toList()
        }

        @JvmName("safelySubListOf")
        fun List<String>.safelySubList(from: Int, to: Int): List<String> = safelySubList(this, from, to)

        /** The cell of a marker id; null for a data id. */
        fun superProcessCell(id: String): Cell? = when (id) {
            ID_EMPTY -> Cell(BaseItemType.emptyPlaceHolder, id, null)
            ID_ERROR -> Cell(BaseItemType.errorPlaceHolder, id, null)
            ID_NO_MORE -> Cell(BaseItemType.noMorePlaceHolder, id, null)
            ID_MORE_LOADING -> Cell(BaseItemType.moreLoadingPlaceHolder, id, null)
            else -> null
        }

        @JvmName("superProcessCellOf")
        fun String.superProcessCell(): Cell? = superProcessCell(this)

        /**
         * Appends the ids of data and ends the list with "id_more_loading"; with a pageSize, a
         * page shorter than it ends the list with "id_no_more" instead.
         */
        fun <T> appendData(list: List<String>, data: List<T>, pageSize: Int = 0, getId: (T) -> String): List<String> {
            val more = data.size >= pageSize
            return list.filter { it != ID_MORE_LOADING } + data.map(getId) + (if (more) ID_MORE_LOADING else ID_NO_MORE)
        }

        @JvmName("appendDataTo")
        fun <T> List<String>.appendData(data: List<T>, pageSize: Int = 0, getId: (T) -> String): List<String> =
            appendData(this, data, pageSize, getId)

        /** Ends the list: "id_more_loading" gives way to "id_no_more". */
        fun queryOver(list: List<String>): List<String> =
            list.filter { it != ID_MORE_LOADING && it != ID_NO_MORE } + ID_NO_MORE

        @JvmName("queryOverOf")
        fun List<String>.queryOver(): List<String> = queryOver(this)

        /** The cells of ids start until start + count: markers as their cells, the rest by map. */
        fun mapToCell(list: List<String>, start: Int, count: Int, map: (String) -> Cell): List<Cell> =
            safelySubList(list, start, start + count).map { superProcessCell(it) ?: map(it) }

        @JvmName("mapToCellOf")
        fun List<String>.mapToCell(start: Int, count: Int, map: (String) -> Cell): List<Cell> = mapToCell(this, start, count, map)

        /** The paged list of dataSource; reaching the "id_more_loading" cell calls onQuerOver. */
        fun toLiveData(dataSource: DataSource.Factory<Int, Cell>, getId: (Cell) -> String, onQuerOver: () -> Unit): LiveData<PagedList<Cell>> =
            LivePagedListBuilder(dataSource, PAGE_SIZE)
                .setBoundaryCallback(object : PagedList.BoundaryCallback<Cell>() {
                    override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                        if (getId(itemAtEnd) == ID_MORE_LOADING) onQuerOver()
                    }
                })
                .build()
    }
}
