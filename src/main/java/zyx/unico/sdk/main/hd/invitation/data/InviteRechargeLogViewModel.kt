/*
 * Loads invitation recharge records page by page and exposes them as a Paging 2 list of cells.
 * Requests run on a work thread, and each response is reduced into an immutable
 * InviteRechargeLogDataState holding the ordered row ids, including marker ids, and the records
 * keyed by id. After each reduction the current data source is invalidated, so the factory builds
 * a new one that reads rows straight from that state. A boundary callback asks for the next page
 * once the loading marker is reached, continuing from the last record id seen.
 */
package zyx.unico.sdk.main.hd.invitation.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.adapters.Collections.add
import zyx.unico.sdk.basic.adapters.Collections.addAll
import zyx.unico.sdk.basic.adapters.Collections.insertOrReplace
import zyx.unico.sdk.basic.adapters.Collections.remove
import zyx.unico.sdk.basic.adapters.paging2.Cell
import zyx.unico.sdk.basic.adapters.paging2.Paging2.Companion.safelySubList
import zyx.unico.sdk.basic.adapters.paging2.Paging2.Companion.superProcessCell
import zyx.unico.sdk.basic.adapters.paging2.XPageKeyedDataSource
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.basic.isRefreshing
import zyx.unico.sdk.bean.InviteRechargeInfo
import zyx.unico.sdk.main.wallet.ItemType
import zyx.unico.sdk.tools.Util

class InviteRechargeLogViewModel: ViewModel() {
    var dataSource: XPageKeyedDataSource? = null
    val loading = MutableLiveData<LoadStatus>()

    var dataState = InviteRechargeLogDataState()

    /**
     * Cursor for later pages, taken from the recordId of the last record in each successful
     * response, or 0 when that response is empty.
     */
    internal var lastId = 0
    private val itemsPerPage = 20

    fun request(initial: Boolean) {
        Util.runOnWorkThread { internalRequestRechargeLog(initial) }
    }

    private fun internalRequestRechargeLog(initial: Boolean) {
        // No new request starts while the current status counts as refreshing according to
        // isRefreshing.
        if (dataState.loading.isRefreshing()) return
        reducing(initial)
        // An initial load always starts from 0, which restarts the list; later pages continue from
        // lastId.
        api2.inviteApiChargeIncomeList(if (initial) 0 else lastId, object : ApiRespListener<List<InviteRechargeInfo>>() {
            override fun onSuccess(t: List<InviteRechargeInfo>) {
                // The response is reduced before lastId moves, so the reducers still see the
                // previous cursor.
                Util.runOnWorkThread {
                    reducingResult(initial, t)
                    lastId = t.lastOrNull()?.recordId ?: 0
                }
            }

            override fun onFailure(e: Throwable) {
                Util.runOnWorkThread {
                    super.onFailure(e)
                    reducingError(initial)
                }
            }
        })
    }

    internal fun reducingError(initial: Boolean) {
        // A failed first load replaces every row with a single error cell. A failed later page
        // keeps the loaded rows and swaps the loading marker for the no-more marker.
        dataState = if (initial) {
            dataState.copy(
                idList = listOf("id_error"),
                loading = LoadStatus.FAILURE
            )
        } else {
            dataState.copy(
                idList = (dataState.idList remove "id_more_loading") add "id_no_more",
                loading = LoadStatus.FAILURE
            )
        }
        notifyStateInvalidate()
    }

    private fun reducing(initial: Boolean) {
        if (initial) {
            dataState = dataState.copy(
                loading = LoadStatus.LOADING,
            )
            loading.postValue(dataState.loading)
        }
    }

    internal fun reducingResult(initial: Boolean, dataList: List<InviteRechargeInfo>) {
        dataState = if (initial) {
            if (dataList.isEmpty()) {
                dataState.copy(
                    page = 1,
                    idList = listOf("id_empty"),
                    loading = LoadStatus.SUCCESS
                )
            } else {
                // A full page suggests more rows exist. For example, 20 records give 20 ids plus
                // "id_more_loading", while 7 records give 7 ids plus "id_no_more".
                val hasMoreData = dataList.size >= itemsPerPage
                val newIdList = dataList.map { it.recordId.toString() }.let {
                    if (hasMoreData) {
                        it add "id_more_loading"
                    } else {
                        it add "id_no_more"
                    }
                }
                // The records are merged into the existing map rather than replacing it, so
                // entries from earlier loads stay keyed by their id.
                dataState.let { state ->
                    state.copy(
                        page = 1,
                        idList = newIdList,
                        data = state.data insertOrReplace dataList.map { it.recordId.toString() to it },
                        loading = LoadStatus.SUCCESS
                    )
                }
            }
        } else {
            // An empty later page ends paging by turning the loading marker into the no-more
            // marker, which stops further boundary requests.
            if (dataList.isEmpty()) {
                dataState.copy(
                    idList = (dataState.idList remove "id_more_loading") add "id_no_more"
                )
            } else {
                // Any non-empty later page, even a short one, re-appends the loading marker, so
                // paging stops only when a request returns nothing.
                dataState.let { state ->
                    state.copy(
                        page = state.page + 1,
                        idList = ((state.idList remove "id_more_loading") addAll dataList.map { it.recordId.toString() }) add "id_more_loading",
                        data = state.data insertOrReplace dataList.map { it.recordId.toString() to it },
                    )
                }
            }
        }
        notifyStateInvalidate()
    }

    /**
     * The same page size of 20 drives the PagedList and the hasMoreData check.
     */
    val rechargeLogList = dataSourceFactory().toLiveData(itemsPerPage, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
        // Reaching the loading placeholder triggers the next page
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            when (itemAtEnd.id) {
                "id_more_loading" -> request(false)
            }
        }
    })

    private fun dataSourceFactory()= object : DataSource.Factory<Int, Cell>() {
        // Each new source is stored in dataSource, so notifyStateInvalidate always invalidates the
        // newest one.
        override fun create(): DataSource<Int, Cell> = object : XPageKeyedDataSource() {
            override fun totalCount() = dataState.idList.size

            // The range is clamped to the id list. Ids that superProcessCell turns into cells
            // (markers) bypass the map, and other ids become inviteRecharge cells whose payload is
            // null if the id is missing from data.
            override fun loadRange(start: Int, count: Int): List<Cell> = dataState.idList.safelySubList(max(0, start), min(dataState.idList.size, start + count)).map { recordId ->
                recordId.superProcessCell() ?: dataState.data[recordId].let { Cell(ItemType.inviteRecharge, recordId, it) }
            }
        }.also { dataSource = it }
    }

    private fun notifyStateInvalidate() {
        dataSource?.invalidate()
        // The status is posted only when it differs from the current LiveData value, which avoids
        // repeating the same status.
        if (loading.value != dataState.loading) loading.postValue(dataState.loading)
    }

    /**
     * idList sets the row order and may hold marker ids, while data holds records keyed by
     * recordId as a string.
     */
    data class InviteRechargeLogDataState(
        val page: Int = 1,
        val idList: List<String> = emptyList(),
        val data: Map<String, InviteRechargeInfo> = emptyMap(),
        val loading: LoadStatus = LoadStatus.IDLE
    )
}
