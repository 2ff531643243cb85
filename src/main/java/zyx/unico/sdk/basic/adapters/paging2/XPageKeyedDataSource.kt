package zyx.unico.sdk.basic.adapters.paging2

import androidx.paging.PositionalDataSource

/**
 * A data source over an in-memory list state: totalCount is the number of rows, loadRange
 * gives the cells of a range. Invalidate it after the state changes.
 */
abstract class XPageKeyedDataSource : PositionalDataSource<Cell>() {

    abstract fun totalCount(): Int

    abstract fun loadRange(start: Int, count: Int): List<Cell>

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Cell>) {
        val total = totalCount()
        val position = computeInitialLoadPosition(params, total)
        val size = computeInitialLoadSize(params, position, total)
        val cells = loadRange(position, size)
        // A state that shrank meanwhile ends the list where its cells end.
        callback.onResult(cells, position, if (cells.size < size) position + cells.size else total)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Cell>) {
        callback.onResult(loadRange(params.startPosition, params.loadSize))
    }
}
