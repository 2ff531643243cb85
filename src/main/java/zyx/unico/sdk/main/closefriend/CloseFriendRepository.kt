/*
 * Loads the close-friend list from api2.intimacyFriendList 20 rows at a time and keeps it in a
 * ListState that a paging data source reads. request runs on the main thread and posts LOADING.
 * The callbacks move to a worker thread, where reduceOnNext or reduceOnError builds a new state,
 * invalidates the latest data source and posts SUCCESS or FAILURE back on the UI thread. The
 * source from dataSource() turns each id in state.list into a Cell, taking its row from
 * state.data, so each invalidation makes the paged list re-read the new state.
 */
package zyx.unico.sdk.main.closefriend

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.adapters.paging2.Cell
import zyx.unico.sdk.basic.adapters.paging2.ListState
import zyx.unico.sdk.basic.adapters.paging2.Paging2
import zyx.unico.sdk.basic.adapters.paging2.Paging2.Companion.appendData
import zyx.unico.sdk.basic.adapters.paging2.XPageKeyedDataSource
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.CloseFriendInfo
import zyx.unico.sdk.main.ItemType
import zyx.unico.sdk.tools.Util

class CloseFriendRepository {

    /**
     * Set directly on the main thread in request, and through Util.runOnUIThread from the
     * worker-thread reducers.
     */
    val loading = MutableLiveData<LoadStatus>()

    /**
     * Always replaced through copy, never changed in place, so the data source sees either the old
     * state or the new one.
     */
    internal var state = ListState<CloseFriendInfo>()

    fun request(initial: Boolean) {
        require(Util.isMainThread())
        loading.value = LoadStatus.LOADING
        // An initial load always asks for page 1. After two good pages state.page is 2, so the
        // next load asks for page 3.
        val nextPage = if (initial) 1 else state.page + 1
        api2.intimacyFriendList(
            nextPage,
            20,
            object : ApiRespListener<List<CloseFriendInfo>>() {
                override fun onSuccess(t: List<CloseFriendInfo>?) {
                    Util.runOnWorkThread {
                        reduceOnNext(initial, t ?: listOf())
                    }
                }

                override fun onFailure(e: Throwable) {
                    Util.runOnWorkThread {
                        if (initial) {
                            // Only a failed first load reaches the listener's own onFailure. A
                            // failed load-more just marks the list as over.
                            super.onFailure(e)
                        }
                        reduceOnError(initial)
                    }
                }
            })
    }

    internal fun reduceOnNext(initial: Boolean, data: List<CloseFriendInfo>) {
        require(!Util.isMainThread())
        state = if (initial) {
            if (data.size == 0) {
                // With an empty first page, the list holds only the "id_empty" marker and the map
                // is cleared, so that cell gets a null row.
                state.copy(page = 1, list = listOf("id_empty"), data = mapOf())
            } else {
                // Starts over from an empty list. The list holds memberId strings, and data maps
                // each of those ids to its row.
                val list = listOf<String>().appendData(data) { it.memberId.toString() }
                val map = mutableMapOf<String, CloseFriendInfo>().apply {
                    putAll(data.map { it.memberId.toString() to it })
                }
                state.copy(page = 1, list = list, data = map)
            }
        } else {
            if (data.size == 0) {
                // The query is over: the list is marked so, the page and the data stay.
                state.copy(list = Paging2.queryOver(state.list))
            } else {
                val list = state.list.appendData(data) { it.memberId.toString() }
                val map = state.data.toMutableMap().apply {
                    putAll(data.map { it.memberId.toString() to it })
                }
                // The page moves on only when a page brings rows. Empty or failed load-mores leave
                // it where it is, so a later request asks for the same page again.
                state.copy(page = state.page + 1, list = list, data = map)
            }
        }
        // Invalidation makes the paging library call create again, and the new source reads the
        // state just set. mDataSource holds only the most recently created source.
        mDataSource?.invalidate()
        Util.runOnUIThread { loading.value = LoadStatus.SUCCESS }
    }

    internal fun reduceOnError(initial: Boolean) {
        require(!Util.isMainThread())
        state = if (initial) {
            // Unlike an empty first page, a failed first load keeps the old data map and only
            // replaces the list with the marker.
            state.copy(page = 1, list = listOf("id_empty"))
        } else {
            // A failed load-more ends the list the same way an empty page does.
            state.copy(list = Paging2.queryOver(state.list))
        }
        mDataSource?.invalidate()
        Util.runOnUIThread { loading.value = LoadStatus.FAILURE }
    }

    private var mDataSource: XPageKeyedDataSource? = null
    fun dataSource(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {
                    /**
                     * Both overrides read state when they are called, not when the source is
                     * created.
                     */
                    override fun totalCount() = state.list.size
                    override fun loadRange(startPosition: Int, loadCount: Int) = Paging2.mapToCell(
                        state.list,
                        startPosition,
                        loadCount
                    ) { id ->
                        Cell(ItemType.bestFriend, id, state.data[id])
                    }
                }.also { mDataSource = it }
            }
        }
    }

}
