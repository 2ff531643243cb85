/*
 * Loads visitor history page by page through api2.memberVisitorRecord and keeps it in one
 * ListState that is replaced, never edited, on each change. The list holds ordered string keys,
 * and the data map holds the records under those keys. After each change the latest
 * XPageKeyedDataSource is invalidated so paging rebuilds from the new state. An initial request
 * must come first, since later pages count up from the stored page.
 */
package zyx.unico.sdk.main.personal.visitorhistory

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.adapters.Collections
import zyx.unico.sdk.basic.adapters.paging2.Cell
import zyx.unico.sdk.basic.adapters.paging2.ListState
import zyx.unico.sdk.basic.adapters.paging2.Paging2
import zyx.unico.sdk.basic.adapters.paging2.XPageKeyedDataSource
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.personal.MineVisitorInfo
import zyx.unico.sdk.tools.Util

class MineVisitorRepository {
    /**
     * Set directly on an initial request, then posted after each response, so updates can come
     * from any thread.
     */
    val loading = MutableLiveData<LoadStatus>()

    private var state = ListState<MineVisitorInfo>()
    /**
     * Null until the factory's first create(), so invalidations before then are skipped.
     */
    private var dataSource: XPageKeyedDataSource? = null

    fun request(initial: Boolean) {
        // Main thread is required because loading.value is assigned synchronously here.
        require(Util.isMainThread())
        if (initial) {
            loading.value = LoadStatus.LOADING
        }
        // A later request asks for the page after the stored one, e.g. stored page 2 gives 3. The
        // stored page only advances on a non-empty success, so after a failure the same page is
        // asked for again.
        val nextPage = if (initial) { 1 } else { state.page + 1 }
        api2.memberVisitorRecord(nextPage, Constants.PAGE_SIZE, object :
            ApiRespListener<List<MineVisitorInfo>>() {
            // Keys join page and index, e.g. the first item of page 3 gets "3_0", so they do not
            // collide across pages.
            override fun onSuccess(t: List<MineVisitorInfo>) {
                // position is the item's key in the list and in the data map
                for(i in t.indices)t[i].position = "${nextPage}_$i"
                reduceOnNext(initial, t)
            }

            override fun onFailure(e: Throwable) {
                reduceOnError(initial)
            }
        })
    }

    private fun reduceOnNext(
        initial: Boolean,
        data: List<MineVisitorInfo>
    ) {
        // An initial response replaces both list and map, while a later one appends to both and
        // keeps earlier keys.
        state = if (initial) {
            if (data.isEmpty()) {
                // An empty first page leaves a one-entry list holding "id_empty" with no record
                // behind it.
                state.copy(page = 1, list = listOf("id_empty"), data = emptyMap())
            } else {
                state.copy(
                    page = 1,
                    list = Paging2.appendData(listOf(), data) { it.position },
                    data = mutableMapOf<String, MineVisitorInfo>().apply { putAll(data.map { it.position to it }) }
                )
            }
        } else {
            if (data.isEmpty()) {
                // An empty later page keeps the page number and hands the list to
                // Paging2.queryOver.
                state.copy(page = state.page, list = Paging2.queryOver(state.list))
            } else {
                state.copy(
                    page = state.page + 1,
                    list = Paging2.appendData(state.list, data) { it.position },
                    data = state.data.toMutableMap().apply { putAll(data.map { it.position to it }) },
                )
            }
        }
        // Invalidating makes the factory create a new source, so the shown list is rebuilt from
        // the new state.
        dataSource?.invalidate()
        loading.postValue(LoadStatus.SUCCESS)
    }

    private fun reduceOnError(initial: Boolean) {
        state = if (initial) {
            // A failed first load keeps the old data map but lists only the "id_empty" key.
            state.copy(page = 1, list = listOf("id_empty"))
        } else {
            state.copy(list = Paging2.queryOver(state.list))
        }
        dataSource?.invalidate()
        loading.postValue(LoadStatus.FAILURE)
    }

    fun reducingChatUpStatusToTrue(memberId: Int) {
        // Runs on a work thread and swaps in a new data map with list keys unchanged. The lambda
        // returns a copy with chatUpStatus 2 for records of memberId and null for the rest.
        Util.runOnWorkThread {
            val newData = Collections.replaceIf(state.data) {
                if(it.memberId == memberId){
                    it.copy(chatUpStatus = 2)
                }else null
            }
            state = state.copy(
                data = newData
            )
            dataSource?.invalidate()
        }
    }

    fun dataSource(): DataSource.Factory<Int, Cell> {
        return object: DataSource.Factory<Int, Cell>(){
            override fun create(): DataSource<Int, Cell> {
                return object :XPageKeyedDataSource(){
                    /**
                     * Counts list keys, not records, so an "id_empty" entry counts too.
                     */
                    override fun totalCount(): Int {
                    return state.list.size
                    }

                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        return Paging2.mapToCell(state.list, start, count){
                            // Records are looked up by key at load time, so a key without a
                            // record, such as "id_empty", gives a null payload.
                            Cell(ItemType.visitor, it, state.data[it])
                        }
                    }
                }.apply{
                    // Each create() overwrites this reference, so only the newest source is
                    // invalidated.
                    this@MineVisitorRepository.dataSource = this
                }
            }
        }
    }
}
