/*
 * Keeps one room's fan list as a state of ordered ids, a map from id to fan bean and a load
 * status, and shows it through a Paging 2 list. Requests run on a work thread. They fetch a page
 * from the API, and the reply is reduced into a new copy of the state. Each reduced reply or
 * follow change invalidates the current data source and posts the status. The factory then builds
 * a new data source that slices the state list into cells. The boundary callback asks for the next
 * page when the last cell is the more-loading marker.
 */
package zyx.unico.sdk.main.personal.relationship.fan

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import kotlin.math.max
import kotlin.math.min

import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.isRefreshing
import zyx.unico.sdk.basic.adapters.Collections
import zyx.unico.sdk.basic.adapters.paging2.Cell
import zyx.unico.sdk.basic.adapters.paging2.Paging2
import zyx.unico.sdk.basic.adapters.paging2.XPageKeyedDataSource
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.personal.FanMemberListBean
import zyx.unico.sdk.bean.personal.RankingForInvitationBean
import zyx.unico.sdk.main.personal.relationship.ItemType
import zyx.unico.sdk.tools.Util

class MineFansViewModel (private val roomNo: Int) : ViewModel() {
    var contactFansDataSource: XPageKeyedDataSource? = null
    val loading = MutableLiveData<LoadStatus>()
    var contactFansState = LiveContactFansState()
    /**
     * Loading starts only from reqContactFans; the callback fires just when the last cell's id is
     * the more-loading marker, so a list ending in the no-more, error or empty marker asks for
     * nothing further.
     */
    val contactFans: LiveData<PagedList<Cell>> = fansDataState().toLiveData(
        Constants.PAGE_SIZE, // 每次请求的项目数量
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if ("id_more_loading" == itemAtEnd.id) {
                    reqContactFans(false)
                }
            }
        })

    /**
     * With initial true the list is reloaded from page 1; with false the page after the last one
     * loaded is requested.
     */
    fun reqContactFans(initial: Boolean) { Util.runOnWorkThread { internalRequestFans(initial) } }

    /** True while a later page is asked for, so a second end callback meanwhile asks nothing. */
    private var loadingMore = false

    private fun internalRequestFans(initial: Boolean) {
        // Skips the request while the load status counts as refreshing (only an initial request
        // sets LOADING) or a later page is on its way.
        if (isRefreshing(contactFansState.loading) || (!initial && loadingMore)) return

        // Only an initial request changes the state here, so only it blocks further requests
        // through isRefreshing.
        reducing(initial)
        loadingMore = !initial

        // State page moves only on a non-empty reply, so after page 2 loads, the next later
        // request asks for page 3, and a failed one repeats its page.
        val page = if (initial) 1 else contactFansState.page + 1
        getApi2().fanMemberList(page, Constants.PAGE_SIZE, roomNo, object : ApiRespListener<FanMemberListBean>() {
            // loadingMore is cleared before the result is reduced, so the next end callback can
            // request again.
            override fun onSuccess(t: FanMemberListBean) { Util.runOnWorkThread { if (!initial) loadingMore = false; reducingResult(initial, t) } }

            override fun onFailure(e: Throwable) { Util.runOnWorkThread { if (!initial) loadingMore = false; super.onFailure(e); reducingError(initial) } }
        })
    }

    /**
     * 关注成功后切换到已关注状态
     */
    fun reducingFollow(memberId: Int) {
        // The lambda returns a changed copy for the matching member and null for all others.
        Util.runOnWorkThread {
            contactFansState = contactFansState.copy(
                data = Collections.replaceIf(contactFansState.data) {
                    if (it.memberId == memberId) return@replaceIf it.copy(isFollow = 1)

                    return@replaceIf null
                })
            notifyStateInvalidate()
        }
    }

    /**
     * 取关成功后切换到未关注状态
     */
    fun reducingUnFollow(memberId: Int) {
        Util.runOnWorkThread {
            contactFansState = contactFansState.copy(
                data = Collections.replaceIf(contactFansState.data) {
                    if (it.memberId == memberId) return@replaceIf it.copy(isFollow = 0)

                    return@replaceIf null
                })
            notifyStateInvalidate()
        }
    }

    /**
     * A failed first load replaces the whole list with the error marker but keeps the bean map; a
     * failed later page turns the more-loading marker into no-more, which stops further paging.
     */
    @WorkerThread internal fun reducingError(initial: Boolean) {
        contactFansState =
            if (initial) contactFansState.copy(list = listOf("id_error"), loading = LoadStatus.FAILURE)
            else contactFansState.copy(list = Collections.add(Collections.remove(contactFansState.list, "id_more_loading"), "id_no_more"), loading = LoadStatus.FAILURE)

        notifyStateInvalidate()
    }

    /**
     * Later pages set no LOADING status; the loadingMore flag guards them instead.
     */
    @WorkerThread private fun reducing(initial: Boolean) {
        if (initial) {
            contactFansState = contactFansState.copy(loading = LoadStatus.LOADING)
            loading.postValue(contactFansState.loading)
        }
    }

    @WorkerThread internal fun reducingResult(initial: Boolean, wrapper: FanMemberListBean) {
        // A null page is handled like an empty one.
        val content = wrapper.content ?: emptyList<RankingForInvitationBean>()

        if (initial) {
            contactFansState = if (content.isEmpty()) {
                contactFansState.copy(page = 1, list = listOf("id_empty"), loading = LoadStatus.SUCCESS)
            } else {
                // If PAGE_SIZE were 20 and 15 fans came back, the list becomes those 15 ids plus
                // the no-more marker.
                val bNoMore = content.size < Constants.PAGE_SIZE
                contactFansState.copy(
                    page = 1,
                    list = if (bNoMore) Collections.add(content.map { it.memberId.toString() }, "id_no_more")
                    else Collections.add(content.map { it.memberId.toString() }, "id_more_loading"),
                    data = Collections.insertOrReplace(contactFansState.data, content.map { Pair(it.memberId.toString(), it) }),
                    loading = LoadStatus.SUCCESS)
            }
        } else {
            // An empty later page replaces the more-loading marker with no-more, so the boundary
            // callback stops asking.
            contactFansState = if (content.isEmpty()) {
                contactFansState.copy(list = Collections.add(Collections.remove(contactFansState.list, "id_more_loading"), "id_no_more"))
            } else {
                // The old trailing marker is removed, the new ids are appended and the marker goes
                // back at the end, whatever the page size.
                contactFansState.copy(
                    page = contactFansState.page + 1,
                    list = Collections.add(Collections.addAll(Collections.remove(contactFansState.list, "id_more_loading"), content.map { it.memberId.toString() }), "id_more_loading"),
                    data = Collections.insertOrReplace(contactFansState.data, content.map { Pair(it.memberId.toString(), it) }))
            }
        }

        notifyStateInvalidate()
    }

    private fun fansDataState() : DataSource.Factory<Int, Cell> = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> = object : XPageKeyedDataSource() {
            // The count includes the trailing marker id.
            override fun totalCount(): Int = contactFansState.list.size

            override fun loadRange(start: Int, count: Int): MutableList<Cell> {
                val list = contactFansState.list
                // Start and end are clamped to the list bounds. Ids not handled by
                // superProcessCell become contact cells carrying their bean from the data map.
                val cells = Paging2.safelySubList(
                    list,
                    max(0, start),
                    min(list.size, start + count)
                ).map { Paging2.superProcessCell(it) ?: Cell(ItemType.contacts, it, contactFansState.data[it]) }
                return cells.toMutableList()
            }
        }.apply {
            // The newest data source is kept so notifyStateInvalidate can invalidate it; the paged
            // list then asks this factory for a new one that reads the current state.
            contactFansDataSource = this
        }
    }

    private fun notifyStateInvalidate() {
        contactFansDataSource?.invalidate()
        // Posted each time: a LOADING posted earlier may not have reached loading.value yet, and
        // this later post replaces it.
        loading.postValue(contactFansState.loading)
    }
}
