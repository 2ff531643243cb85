/*
 * Pages call records from the API into one shared list state and exposes them as a paged list of
 * cells. request asks for a page of 20 on the main thread, and each result or error is folded into
 * state on a worker thread. Each fold then invalidates the current data source, so paging rebuilds
 * from the new list and map. loading goes to LOADING when a request starts and to SUCCESS or
 * FAILURE back on the UI thread.
 */
package zyx.unico.sdk.main.letter.conversationlist.callhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.adapters.paging2.Cell
import zyx.unico.sdk.basic.adapters.paging2.ListState
import zyx.unico.sdk.basic.adapters.paging2.Paging2
import zyx.unico.sdk.basic.adapters.paging2.XPageKeyedDataSource
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.t1v1.CallRecordInfo
import zyx.unico.sdk.main.letter.conversationlist.unread.ItemType
import zyx.unico.sdk.tools.Util

class MessageCallHistoryRepository private constructor() {
    companion object {
        /**
         * A lazy singleton, so every caller shares one state, one data source and one loading
         * signal.
         */
        private val inst: MessageCallHistoryRepository by lazy { MessageCallHistoryRepository() }
        fun get(): MessageCallHistoryRepository = inst
    }

    val loading = MutableLiveData<LoadStatus>()

    /**
     * list holds record ids in display order, data maps those ids to records, and page is the last
     * page that returned records.
     */
    internal var state = ListState<CallRecordInfo>()

    private var dataSource: XPageKeyedDataSource? = null

    /**
     * Built once at construction; the last lambda asks for the next page through request(false).
     */
    val dataList: LiveData<PagedList<Cell>> = Paging2.toLiveData(dataSource(), { it.id }) { request(false) }

    fun request(initial: Boolean) {
        // loading.value is set directly here, which LiveData allows only on the main thread.
        require(Util.isMainThread())
        loading.value = LoadStatus.LOADING
        getApi2().callRecord(
            page = if (initial) 1 else state.page + 1,
            rows = 20,
            listener = object: ApiRespListener<List<CallRecordInfo>>() {
                override fun onSuccess(t: List<CallRecordInfo>) {
                    Util.runOnWorkThread {
                        reduceOnNext(initial, t)
                    }
                }

                override fun onFailure(e: Throwable) {
                    Util.runOnWorkThread {
                        // Only failures of the first page reach the listener's default failure
                        // handling; later page failures just end the list.
                        if (initial) super.onFailure(e)
                        reduceOnError(initial)
                    }
                }
            }
        )
    }

    private fun reduceOnNext(initial: Boolean, data: List<CallRecordInfo>) {
        require(!Util.isMainThread())
        if (initial) {
            if (data.isEmpty()) {
                // An empty first page shows a single "id_empty" placeholder with no record, so its
                // cell gets a null record.
                state = state.copy(page = 1, list = listOf("id_empty"), data = mapOf())
            } else {
                val listData = with(Paging2) {
                    listOf<String>().appendData(data) { it.callId.toString() }
                }

                // Keyed by callId as a string, so a repeated callId keeps only the last record
                // seen.
                val mapData = mapOf<String, CallRecordInfo>().toMutableMap().apply {
                    putAll(data.map { it.callId.toString() to it })
                }

                state = state.copy(
                    page = 1,
                    list = listData,
                    data = mapData
                )
            }
        } else {
            // An empty later page keeps the page number and marks the list through queryOver.
            if (data.isEmpty()) {
                state = state.copy(page = state.page, list = with(Paging2) { state.list.queryOver() })
            } else {
                val listData = with(Paging2) {
                    state.list.appendData(data) { it.callId.toString() }
                }

                val mapData = state.data.toMutableMap().apply {
                    putAll(data.map { it.callId.toString() to it })
                }

                // page grows only when records arrive: after page 3 is loaded, the next request
                // asks for page 4.
                state = state.copy(
                    page = state.page + 1,
                    list = listData,
                    data = mapData
                )
            }
        }
        // Invalidating makes paging create a new source that reads the state just written.
        dataSource?.invalidate()
        Util.runOnUIThread { loading.value = LoadStatus.SUCCESS }
    }

    private fun reduceOnError(initial: Boolean) {
        require(!Util.isMainThread())
        // An initial error keeps the old data map but shows only the placeholder.
        state = if (initial) {
            state.copy(page = 1, list = listOf("id_empty"))
        } else {
            state.copy(page = state.page, list = with(Paging2) { state.list.queryOver() })
        }
        dataSource?.invalidate()
        Util.runOnUIThread { loading.value = LoadStatus.FAILURE }
    }

    private fun dataSource() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            return object : XPageKeyedDataSource() {
                override fun totalCount(): Int {
                    return state.list.size
                }

                /**
                 * Turns the ids in the requested range into cells, each looking up its record in
                 * state.data.
                 */
                override fun loadRange(start: Int, count: Int): List<Cell> {
                    return with(Paging2) {
                        state.list.mapToCell(start = start, count = count) {
                            Cell(ItemType.messageCallHistory, it, state.data[it])
                        }
                    }
                }
            }.apply {
                // keep the current source so state changes can invalidate it
                dataSource = this
            }
        }
    }
}
