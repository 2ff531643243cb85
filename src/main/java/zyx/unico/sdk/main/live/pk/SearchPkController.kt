/*
 * Keeps the PK user search results in one shared object and exposes them as a paged list for the
 * UI. A search request runs on a worker thread and calls api2.pkUserList. The reducers fold each
 * response or error into an immutable ListState of ids plus a map from id to LiveRoomDetail, then
 * invalidate the current data source. Invalidation makes the factory create a new source, which
 * reads the new state. Reaching the trailing loading cell asks for the next page with the stored
 * key.
 */
package zyx.unico.sdk.main.live.pk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.adapters.paging2.Cell
import zyx.unico.sdk.basic.adapters.paging2.ListState
import zyx.unico.sdk.basic.adapters.paging2.Paging2
import zyx.unico.sdk.basic.adapters.paging2.XPageKeyedDataSource
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.basic.isRefreshing
import zyx.unico.sdk.bean.live.LiveRoomDetail
import zyx.unico.sdk.tools.Util

object SearchPkController {
    /**
     * Each create() reassigns this, so the reducers always invalidate the newest source.
     */
    var searchDataSource: XPageKeyedDataSource? = null
    val loading = MutableLiveData<LoadStatus>()
    var searchResultState = ListState<LiveRoomDetail>()
    /**
     * Resets to page 1 with an empty list and map, then invalidates so the list empties at once.
     */
    fun clearSearchResultState(){searchResultState = searchResultState.copy(1, list = listOf(), data = mapOf()) ; searchDataSource?.invalidate()}
    fun reqSearchPkUserList(initial: Boolean, searchKey: String) = Util.runOnWorkThread { internalRequestSearchPkUserList(initial, searchKey) }
    private var searchKey: String = ""
    private fun internalRequestSearchPkUserList(initial: Boolean, search: String) {
        // While loading reports a request in flight, new calls are dropped, including page
        // requests from the boundary callback.
        if (isRefreshing(loading.value)) return
        // Stored so the boundary callback can load later pages with the same key.
        searchKey = search
        Util.runOnUIThread { loading.value = LoadStatus.LOADING }
        // If page 2 has loaded, state.page is 2 and this asks for page 3; an initial search always
        // asks for page 1.
        val page = if (initial) 1 else searchResultState.page + 1
        api2.pkUserList(0, search, page, 20,
            object: ApiRespListener<List<LiveRoomDetail>>() {
                override fun onSuccess(t: List<LiveRoomDetail>?) = Util.runOnWorkThread { reduceOnNext(initial, t ?: emptyList()) }
                // Only a failed initial request reaches super.onFailure; a failed later page goes
                // straight to reduceOnError.
                override fun onFailure(e: Throwable) = Util.runOnWorkThread { if (initial) super.onFailure(e); reduceOnError(initial) }
            })
    }
    private fun reduceOnError(initial: Boolean) {
        searchResultState.run {
            searchResultState = if (initial)
                // A failed initial request leaves one "id_empty" entry and keeps the old data map.
                copy(1, list = listOf("id_empty"))
            else copy(list = Paging2.queryOver(list))
        }
        searchDataSource?.invalidate()
        Util.runOnUIThread { loading.value = LoadStatus.FAILURE }
    }
    private fun reduceOnNext(initial: Boolean, data: List<LiveRoomDetail>) {
        searchResultState.run {
            searchResultState = if (initial) {
                if (data.size == 0)
                    copy(1, list = listOf("id_empty"), data = mapOf())
                else {
                    // Ids come from memberId strings, and the map links each id to its detail so
                    // loadRange can attach it.
                    copy(1,
                        list = Paging2.appendData(listOf(), data, 0) { it.memberId.toString() },
                        data = mutableMapOf<String, LiveRoomDetail>().apply { data?.map { it.memberId.toString() to it }?.let { putAll(it) } })
                }
            } else {
                if (data.size == 0)
                    // An empty later page keeps the page number and the map and only passes the
                    // list through Paging2.queryOver.
                    copy(page, list = Paging2.queryOver(list), data = this.data)
                else {
                    // The page number grows only on a non-empty later page, and a memberId seen
                    // again overwrites its earlier map entry.
                    copy(page + 1,
                        list = Paging2.appendData(list, data, 0) { it.memberId.toString() },
                        data = this.data.toMutableMap().apply { data?.map { it.memberId.toString() to it }?.let { putAll(it) } })
                }
            }
        }
        // The state is replaced first so the new data source reads the updated list.
        searchDataSource?.invalidate()
        Util.runOnUIThread { loading.value = LoadStatus.SUCCESS }
    }
    private fun searchDataSourceFactory() = object: DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> = object: XPageKeyedDataSource() {
            override fun totalCount() = searchResultState.list.size
            override fun loadRange(start: Int, count: Int): MutableList<Cell> = searchResultState.run {
                // The range is clamped: with 25 ids, start 20 and count 20, this reads ids 20 to
                // 25.
                Paging2.safelySubList(list, max(0, start), min(list.size, start + count)).map {
                    // Ids with no processed cell become search rows, and their extra is null if
                    // the map lacks the id.
                    Paging2.superProcessCell(it) ?: Cell(ViewType.PK_SEARCH_TYPE, it, extra = data[it])
                }.toMutableList()
            }
        }.apply { searchDataSource = this }
    }
    val searchPkUserListData: LiveData<PagedList<Cell>> =
        searchDataSourceFactory().toLiveData(20, boundaryCallback =  object: PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // the trailing "loading more" cell was reached, fetch the next page
                if ("id_more_loading" == itemAtEnd.id) {
                    reqSearchPkUserList(initial = false, searchKey)
                }
            }
        })
}
