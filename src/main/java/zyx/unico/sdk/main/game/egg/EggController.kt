/*
 * Holds the egg game's screen state as shared LiveData: game info, draw requests and their
 * outcome, the weekly rank list, and a paged draw history. A draw runs only while no other draw is
 * pending. On success it publishes the result and then re-fetches game info. History pages are
 * requested from a worker thread and folded into gameHistoryState, an immutable snapshot. The
 * active data source is then invalidated so the PagedList rebuilds from that snapshot, and the
 * boundary callback asks for the next page when the trailing loading cell is reached.
 */
package zyx.unico.sdk.main.game.egg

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
import zyx.unico.sdk.bean.ZpResultInfo
import zyx.unico.sdk.bean.game.GameHistoryBean
import zyx.unico.sdk.bean.game.GameInfo
import zyx.unico.sdk.bean.game.GameWeekBean
import zyx.unico.sdk.main.game.ItemType
import zyx.unico.sdk.tools.Util

object EggController {

    val gameInfoLiveData = MutableLiveData<GameInfo>()

    /**
     * Holds the id of the draw in flight, or null when idle.
     */
    val requesting = MutableLiveData<Int?>()

    val drawSucceeded = MutableLiveData<Boolean?>()

    val eggResultInfoLiveData = MutableLiveData<ZpResultInfo?>()

    val eggRankBeanListData = MutableLiveData<List<GameWeekBean>>()

    val rankLoading = MutableLiveData<LoadStatus?>()

    fun eggInfo() {
        api2.eggInfo(object : ApiRespListener<GameInfo>() {
            override fun onSuccess(t: GameInfo) {
                gameInfoLiveData.value = t
            }
        })
    }

    fun eggDraw(id: Int, sourceType: Int, targetId: Int) {
        // A second draw while one is pending returns without a request, so two quick taps send
        // only the first id.
        if (null != requesting.value) return
        requesting.value = id
        api2.eggDraw(id,sourceType,targetId,object : ApiRespListener<ZpResultInfo>() {
            override fun onSuccess(t: ZpResultInfo) {
                // Deliver the result once, then clear it so it is not replayed to new observers
                eggResultInfoLiveData.value = t
                eggResultInfoLiveData.value = null
                requesting.value = null
                drawSucceeded.value = true
                // Re-fetches game info so gameInfoLiveData reflects the state after the draw.
                eggInfo()
            }
            override fun onFailure(e: Throwable) {
                // Clearing the pending id on failure too reopens the guard; otherwise no later
                // draw could start.
                requesting.value = null
                drawSucceeded.value = false
                super.onFailure(e)
            }
        })
    }

    fun eggRank() {
        rankLoading.value = LoadStatus.LOADING
        api2.eggRank(object : ApiRespListener<List<GameWeekBean>?>() {
            override fun onSuccess(t: List<GameWeekBean>?) {
                // A null list is published as empty, so observers never receive null from this
                // path.
                eggRankBeanListData.value = t ?: emptyList()
                rankLoading.value = LoadStatus.SUCCESS
            }
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                eggRankBeanListData.value = emptyList()
                rankLoading.value = LoadStatus.FAILURE
            }
        })
    }

    val loading = MutableLiveData<LoadStatus?>()
    /**
     * Remembered so the boundary callback requests later pages with the same range as the last
     * request.
     */
    private var rangeType: Int = 0
    /**
     * Holds the page number, the ordered list of cell ids and a map from recordId string to bean;
     * it is replaced through copy, never changed in place.
     */
    var gameHistoryState = ListState<GameHistoryBean>()

    /**
     * The most recently created data source, kept so the reducers can invalidate it.
     */
    var gameDataSource: XPageKeyedDataSource? = null

    fun reqGameHistory(initial: Boolean, rangeType: Int) {
        Util.runOnWorkThread { internalRequestGameHistoryList(initial, rangeType) }
    }

    private fun internalRequestGameHistoryList(initial: Boolean, rangeType: Int) {
        // Returns early when the current status reports isRefreshing, dropping overlapping
        // requests.
        if (loading.value.isRefreshing) return
        this.rangeType = rangeType
        Util.runOnUIThread { loading.value = LoadStatus.LOADING }
        // Initial loads ask for page 1; otherwise stored page plus one, e.g. after page 2 it asks
        // for page 3.
        val page = if (initial) 1 else gameHistoryState.page + 1
        api2.eggHistory(rangeType,page,20, object : ApiRespListener<MutableList<GameHistoryBean>?>() {
            override fun onSuccess(t: MutableList<GameHistoryBean>?) {
                Util.runOnWorkThread { reduceOnNext(initial, t ?: emptyList()) }
            }
            override fun onFailure(e: Throwable) {
                Util.runOnWorkThread {
                    // Only a first-page failure is passed to the default handler; later pages fail
                    // quietly through reduceOnError.
                    if (initial) super.onFailure(e)
                    reduceOnError(initial)
                }
            }
        })
    }

    private fun reduceOnError(initial: Boolean) {
        gameHistoryState = if (initial)
            // A failed first load shows a single "id_empty" cell and resets page to 1.
            gameHistoryState.copy(page = 1, list = listOf("id_empty"))
        else
            gameHistoryState.copy(list = Paging2.queryOver(gameHistoryState.list))
        // Invalidating makes the factory create a fresh source that reads the new state.
        gameDataSource?.invalidate()
        Util.runOnUIThread { loading.value = LoadStatus.FAILURE }
    }

    private fun reduceOnNext(initial: Boolean, data: List<GameHistoryBean>) {
        gameHistoryState = if (initial) {
            // An empty first page also clears the bean map, so stale rows cannot be looked up.
            if (data.size == 0)
                gameHistoryState.copy(page = 1, list = listOf("id_empty"), data = emptyMap())
            else {
                // Ids are recordId strings, the same keys used in the data map, so loadRange can
                // find each bean.
                val joinedList = Paging2.appendData(emptyList(), data) { "${it.recordId}" }
                gameHistoryState.copy(page = 1, list = joinedList, data = data.associateBy { "${it.recordId}" })
            }
        } else {
            if (data.size == 0)
                // An empty later page keeps page and data unchanged; only the id list is passed
                // through queryOver.
                gameHistoryState.copy(page = gameHistoryState.page, list = Paging2.queryOver(gameHistoryState.list), data = gameHistoryState.data)
            else {
                // The page advances only when rows arrive, so an empty page is not counted.
                val page = gameHistoryState.page + 1
                val joinedList = Paging2.appendData(gameHistoryState.list, data) { "${it.recordId}" }
                // Entries with a recordId already present replace the earlier bean.
                val stateData = gameHistoryState.data.plus(data.associateBy { "${it.recordId}" })
                gameHistoryState.copy(page = page, list = joinedList, data = stateData)
            }
        }
        gameDataSource?.invalidate()
        Util.runOnUIThread { loading.value = LoadStatus.SUCCESS }
    }

    /**
     * The getter builds a new factory on each access, and every created source is stored in
     * gameDataSource.
     */
    private val gameHistoryDataSource: DataSource.Factory<Int, Cell> get() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> = object : XPageKeyedDataSource() {
            override fun totalCount(): Int = gameHistoryState.list.size
            // Bounds are clamped, e.g. start 15 and count 20 over 30 ids gives 15 to 30. Ids that
            // superProcessCell does not handle become history cells whose bean comes from the data
            // map and may be null.
            override fun loadRange(start: Int, count: Int): List<Cell> = Paging2.safelySubList(
                gameHistoryState.list, max(0, start), min(gameHistoryState.list.size, start + count)
            ).map { Paging2.superProcessCell(it) ?: Cell(ItemType.gameItemEggHistType, it, gameHistoryState.data[it]) }
        }.also { gameDataSource = it }
    }

    // Requests the next page when the trailing loading cell is reached
    val gameListCall: LiveData<PagedList<Cell>> = gameHistoryDataSource.run {
        // Page size 20 matches the 20 rows requested per history page.
        toLiveData(pageSize = 20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if ("id_more_loading" == itemAtEnd.id) {
                    reqGameHistory(false, rangeType)
                }
            }
        })
    }

}
