/*
 * Keeps the discover video feed as an immutable State of ordered id strings plus a map from id to
 * VideoExploreInfo, and exposes it as paged cells. requestPage fetches pages from api2, and
 * reduceOnNext merges each result into a new State on a work thread, then invalidates the current
 * data source so paging reloads from the new list. A trailing "id_more_loading" id marks that more
 * pages may come. It is removed when a next page brings no new ids. Follow updates rewrite the
 * followed flag of matching entries and invalidate the same way.
 */
package zyx.unico.sdk.main.home.discover

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.DataSource
import androidx.paging.PagedList
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.adapters.Collections.addAll
import zyx.unico.sdk.basic.adapters.Collections.insertOrReplace
import zyx.unico.sdk.basic.adapters.Collections.remove
import zyx.unico.sdk.basic.adapters.Collections.replaceIf
import zyx.unico.sdk.basic.adapters.paging2.Cell
import zyx.unico.sdk.basic.adapters.paging2.Paging2
import zyx.unico.sdk.basic.adapters.paging2.Paging2.Companion.mapToCell
import zyx.unico.sdk.basic.adapters.paging2.XPageKeyedDataSource
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.VideoExploreInfo
import zyx.unico.sdk.main.ItemType
import zyx.unico.sdk.tools.Util

class DiscoverViewModel: ViewModel() {

    /**
     * list sets cell order, including the marker id; data holds the info for each id and is only
     * added to or replaced, never emptied by a reload.
     */
    data class State(
        val page: Int = 1,
        val list: List<String> = emptyList(),
        val data: Map<String, VideoExploreInfo> = emptyMap(),
    )
    private var state = State()
    val loading = MutableLiveData<LoadStatus>()
    val dataList: LiveData<PagedList<Cell>>

    /**
     * Set to each newly created source, so invalidate always reaches the one paging currently
     * reads.
     */
    private var dataSource: XPageKeyedDataSource? = null
    fun dataSource(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                return object : XPageKeyedDataSource() {
                    override fun totalCount(): Int = state.list.size
                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        return state.list.mapToCell(start, count) {
                            // The marker id has no entry in data, so its cell carries null.
                            Cell(ItemType.discoverVideo, it, state.data[it])
                        }
                    }
                }.apply {
                    dataSource = this
                }
            }
        }
    }

    fun videoId(uiPos: Int): Long? {
        // Positions past the end, and ids that are not numbers such as the marker, give null.
        if (uiPos >= state.list.size)
            return null
        return state.list[uiPos].toLongOrNull()
    }

    private var requesting = false
    private var currentPage: Int = 1

    // Requests the first page when initial, otherwise the next one
    fun requestPage(initial: Boolean) {
        Util.log("Discover request [initial:$initial] [currentPage:$currentPage] [requesting:$requesting]")
        if (requesting)
            return
        requesting = true
        // For example, with currentPage 3 a next request asks for page 4, and a failure sets it
        // back to 3.
        currentPage = if (initial) 1 else currentPage + 1
        if (initial)
            Util.runOnUIThread { loading.value = LoadStatus.LOADING }
        api2.videoExplore(currentPage, Constants.PAGE_SIZE, object : ApiRespListener<List<VideoExploreInfo>>() {
            override fun onSuccess(t: List<VideoExploreInfo>) {
                if (initial)
                    Util.runOnUIThread { loading.value = LoadStatus.SUCCESS }
                // Cleared before merging, so a further request may start while the work thread
                // reduces.
                requesting = false
                reduceOnNext(initial, t)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                if (initial)
                    Util.runOnUIThread { loading.value = LoadStatus.FAILURE }
                // A failed next page is asked for again on the next try.
                else currentPage--
                requesting = false
                // Reducing with an empty list leaves an initial load unchanged, while for a next
                // page it drops the marker.
                reduceOnNext(initial, emptyList())
            }
        })
    }

    private fun reduceOnNext(initial: Boolean, data: List<VideoExploreInfo>) {
        Util.runOnWorkThread {
            require(!Util.isMainThread())
            if (initial) {
                // An empty first page keeps the previous list, though the source is still
                // invalidated.
                if (data.isNotEmpty()) {
                    state = state.copy(
                        page = 1,
                        list = data.map { it.videoId.toString() }.toMutableList().apply {
                            add("id_more_loading")
                        },
                        data = state.data.insertOrReplace(data.map { it.videoId.toString() to it })
                    )
                }
            } else {
                // Ids already shown are removed from the new page so no id appears twice.
                val ids = mutableListOf<String>()
                val newIds = data.map { it.videoId.toString() }.toMutableList()
                val currentIds = state.list
                val iterator = newIds.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (currentIds.contains(item))
                        iterator.remove()
                }
                if (newIds.isEmpty()) {
                    state = state.copy(page = state.page, list = state.list.remove("id_more_loading"))
                } else {
                    // For example, with list [1, 2, marker] and a page of [2, 3], newIds becomes
                    // [3]. Appending gives [1, 2, marker, 3], and moving the marker to the end
                    // gives [1, 2, 3, marker].
                    ids.addAll(currentIds.addAll(newIds))
                    ids.remove("id_more_loading")
                    ids += "id_more_loading"
                    state = state.copy(
                        page = state.page + 1,
                        list = ids,
                        data = state.data.insertOrReplace(data.map { it.videoId.toString() to it })
                    )
                }
            }
            // Runs after every reduce, including unchanged ones, so a fresh source reads the new
            // state.
            dataSource?.invalidate()
        }
    }

    init {
        // Paging keys cells by id and asks for the next page through requestPage(false).
        dataList = Paging2.toLiveData(dataSource(), { it.id }, { requestPage(false) })
    }

    fun requestFollow(memberId: Int?) {
        // Only success is handled; a null id sends no request.
        if (memberId == null)
            return
        api2.roomFollow2(memberId, null, object : ApiRespListener<Any>() {
            override fun onSuccess(t: Any) {
                Util.showToast("关注成功")
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("actionUserFollow").putExtra("memberId", memberId).putExtra("action", "followed"))
                updateFollow(memberId, true)
            }
        })
    }

    fun updateFollow(memberId: Int, followed: Boolean) {
        Util.runOnWorkThread {
            state = state.copy(
                data = state.data.replaceIf { if (it.memberId == memberId) it.copy(followed = if (followed) 1 else 0) else null }
            )
            dataSource?.invalidate()
        }
    }

}
