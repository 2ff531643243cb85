/*
 * Keeps a paged list of invite income records as an immutable state: the page number, an ordered
 * id list, an id-to-record map and a load status. Each request fetches 20 records on a worker
 * thread and folds the reply into a new state. It then invalidates the live data source, so paging
 * builds a fresh source whose cells are read from the new id list. Marker ids sit in the id list
 * next to member ids, and binding the "id_more_loading" cell at the end asks for the next page.
 */
package zyx.unico.sdk.main.hd.invitation.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import kotlin.math.max
import kotlin.math.min
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.isRefreshing
import zyx.unico.sdk.basic.adapters.Collections
import zyx.unico.sdk.basic.adapters.Collections.add
import zyx.unico.sdk.basic.adapters.Collections.addAll
import zyx.unico.sdk.basic.adapters.Collections.remove
import zyx.unico.sdk.basic.adapters.paging2.Cell
import zyx.unico.sdk.basic.adapters.paging2.Paging2
import zyx.unico.sdk.basic.adapters.paging2.XPageKeyedDataSource
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.InviteIncomeInfo
import zyx.unico.sdk.main.wallet.ItemType
import zyx.unico.sdk.tools.Util

class InviteIncomeLogViewModel : ViewModel() {

    /**
     * Holds the source the factory made most recently; a new one replaces it after each
     * invalidation.
     */
    var dataSource: XPageKeyedDataSource? = null
    /**
     * Mirrors dataState.loading for observers; values are posted, so they may arrive after the
     * state has changed.
     */
    val loading = MutableLiveData<LoadStatus>()

    data class InviteIncomeLogDataState(
        val page: Int = 1,
        val idList: List<String> = listOf(),
        val data: Map<String, InviteIncomeInfo> = mapOf(),
        val loading: LoadStatus = LoadStatus.IDLE,
    )

    /**
     * Replaced as a whole on each change and never mutated; loadRange reads whatever value is
     * current.
     */
    var dataState: InviteIncomeLogDataState = InviteIncomeLogDataState()

    val incomeLogList: LiveData<PagedList<Cell>> = dataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            // Only the loading marker starts a fetch, so a list ending in "id_no_more", "id_error"
            // or "id_empty" stops paging.
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if ("id_more_loading" == itemAtEnd.id)
                    request(false)
            }
        }
    )

    private fun dataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {
                    /**
                     * The count includes marker ids, since they are rows too.
                     */
                    override fun totalCount(): Int = dataState.idList.size
                    override fun loadRange(position: Int, loadSize: Int): List<Cell> {
                        val idList = dataState.idList
                        // Bounds are clamped; for 45 ids, position 40 and loadSize 20 give ids 40
                        // to 44.
                        val idListSafelySubList: List<String> =
                            Paging2.safelySubList(idList, max(0, position), min(idList.size, position + loadSize))
                        // Marker ids get their special cells; other ids are invite income rows
                        return idListSafelySubList.map {
                            Paging2.superProcessCell(it) ?: Cell(ItemType.inviteIncome, it, dataState.data[it])
                        }
                    }
                }.also {
                    dataSource = it
                }
            }
        }
    }

    fun request(initial: Boolean) {
        Util.runOnWorkThread {
            internalRequestIncomeLog(initial)
        }
    }

    private fun internalRequestIncomeLog(initial: Boolean) {
        // Returns early when the stored status counts as refreshing.
        if (dataState.loading.isRefreshing()) return
        reducing(initial)
        // For example, after two pages page is 2, so the next call asks for page 3.
        val nextPage = if (initial) 1 else dataState.page + 1
        api2.inviteApiCharmIncomeList(nextPage, 20, object : ApiRespListener<List<InviteIncomeInfo>>() {
            override fun onSuccess(t: List<InviteIncomeInfo>) {
                // The reply is reduced on a worker thread, like the request.
                Util.runOnWorkThread {
                    reducingResult(initial, t)
                }
            }

            override fun onFailure(e: Throwable) {
                Util.runOnWorkThread {
                    // The base handling runs first, then the error state is built.
                    super.onFailure(e)
                    reducingError(initial)
                }
            }
        })
    }

    fun reducingError(initial: Boolean) {
        // A failed first load shows only the error cell. A failed later page keeps its rows and
        // swaps the loading row for "id_no_more".
        dataState = if (initial) dataState.copy(
            idList = listOf("id_error"),
            loading = LoadStatus.FAILURE,
        ) else dataState.copy(
            idList = dataState.idList.remove("id_more_loading").add("id_no_more"),
            loading = LoadStatus.FAILURE,
        )

        notifyStateInvalidate()
    }

    private fun reducing(initial: Boolean) {
        // Only a first load sets LOADING and posts it at once; a later page keeps the current
        // status.
        if (initial) dataState = dataState.copy(loading = LoadStatus.LOADING).also {
            loading.postValue(it.loading)
        }
    }

    fun reducingResult(initial: Boolean, dataList: List<InviteIncomeInfo>) {
        if (initial) {
            if (dataList.isEmpty())
                // An empty first page leaves only the empty marker.
                dataState = dataState.copy(page = 1, idList = listOf("id_empty"), loading = LoadStatus.SUCCESS)
            else dataState.copy(
                page = 1,
                idList = dataList.map { it.memberId.toString() },
                data = Collections.insertOrReplace(dataState.data, dataList.map { it.memberId.toString() to it }),
                loading = LoadStatus.SUCCESS
            ).let {
                // A first page with fewer than 20 records is taken as the last; 12 records give 12
                // ids plus "id_no_more".
                dataState = if (dataList.size < 20)
                    it.copy(idList = it.idList.add(item = "id_no_more"))
                else
                    it.copy(idList = it.idList.add(item = "id_more_loading"))
            }
        } else {
            // An empty later page only swaps the loading marker for "id_no_more", and page stays
            // put. A page with records advances page, appends its ids and appends the loading
            // marker again whatever its size.
            if (dataList.isEmpty())
                dataState = dataState.copy(
                    idList = dataState.idList.remove("id_more_loading").add("id_no_more")
                )
            else dataState.copy(
                page = dataState.page + 1,
                idList = dataState.idList
                    .remove("id_more_loading")
                    .addAll(dataList.map { it.memberId.toString() })
                    .add("id_more_loading"),
                data = Collections.insertOrReplace(dataState.data, dataList.map { it.memberId.toString() to it }),
                loading = dataState.loading
            ).let { dataState = it }
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        // Invalidation makes the factory create a new source that reads the updated dataState.
        dataSource?.invalidate()
        // Posts only when the status differs from the last value set on the LiveData.
        if (loading.value != dataState.loading) loading.postValue(dataState.loading)
    }
}
