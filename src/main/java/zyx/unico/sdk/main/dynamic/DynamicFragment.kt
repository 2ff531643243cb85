/*
 * Keeps the feed in a ListState holding the page number, the ordered id list and a map from id to
 * post, and shows it through a Paging2 data source that reads that state. Each change builds a new
 * state and invalidates the source, so the adapter receives a fresh list. request loads page 1 on
 * start and on pull, and the next page from the paging callback, with one request at a time. Local
 * broadcasts for likes, new comments and deleted comments patch the matching post. Video follows
 * the screen: when a scroll stops, a list is committed or the fragment resumes, the first fully
 * visible video post plays and the one that played before stops.
 */
package zyx.unico.sdk.main.dynamic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.DataSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.basic.adapters.paging2.Cell
import zyx.unico.sdk.basic.adapters.paging2.ListState
import zyx.unico.sdk.basic.adapters.paging2.Paging2
import zyx.unico.sdk.basic.adapters.paging2.XPageKeyedDataSource
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.circle.DynamicItemBean
import zyx.unico.sdk.bean.circle.DynamicPraise
import zyx.unico.sdk.main.dynamic.listall.DynamicAdapter
import zyx.unico.sdk.main.dynamic.listall.DynamicViewHolder
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.tools.Util

/**
 * The moments feed: the posts of all members, page by page; pull to reload. The first video post
 * fully in sight plays inline; likes and comments made anywhere update their row.
 */
class DynamicFragment : PureBaseFragment() {

    /**
     * Replaced, never edited in place; list may hold just Paging2.ID_EMPTY or ID_ERROR instead of
     * post ids.
     */
    private var state = ListState<DynamicItemBean>()
    /**
     * The source the factory built most recently; invalidating it is how a state change reaches
     * the adapter.
     */
    private var dataSource: XPageKeyedDataSource? = null
    /**
     * Drops overlapping calls: a pull made while a page loads is ignored, and done() still stops
     * the spinner when that load ends.
     */
    private var requesting = false
    /**
     * Compared by identity in playVisibleVideo, so a holder that is already playing is not
     * restarted.
     */
    private var playing: DynamicViewHolder? = null
    private val adapter = DynamicAdapter()
    private var list: RecyclerView? = null
    private var refresh: SwipeRefreshLayout? = null

    private val cells = Paging2.toLiveData(object : DataSource.Factory<Int, Cell>() {
        override fun create() = object : XPageKeyedDataSource() {
            override fun totalCount() = state.list.size
            // state.data[it] is null for ids without a post, such as the marker ids.
            override fun loadRange(start: Int, count: Int) = Paging2.mapToCell(state.list, start, count) { Cell(ItemType.AllSquare, it, state.data[it]) }
        }.also { dataSource = it }
    }, { it.id }) { request(false) }

    private val changedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The Int extra becomes the string key; an id that is not in data, including a missing
            // extra read as 0, is ignored.
            val id = intent.getIntExtra("dynamicId", 0).toString()
            val item = state.data[id] ?: return
            // Example: a like for a post with 4 likes and no parsable praiseBean sets isPraise to
            // 1 and the count to 5; when praiseBean parses, its dynamicPraiseNum is used. Of the
            // three registered actions, the one left over, comment delete, takes the else branch.
            state = state.copy(data = state.data + (id to when (intent.action) {
                "actionDynamicDetailsLike" -> item.copy(isPraise = 1, dynamicPraiseNum = Util.fromJson(intent.getStringExtra("praiseBean"), DynamicPraise::class.java)?.dynamicPraiseNum ?: item.dynamicPraiseNum + 1)
                "actionDynamicComment" -> item.copy(dynamicCommentNum = item.dynamicCommentNum + 1, totalComment = item.totalComment + 1)
                else -> item.copy(dynamicCommentNum = item.dynamicCommentNum - 1, totalComment = item.totalComment - 1)
            }))
            dataSource?.invalidate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and removed in onDestroy, so updates still reach state while the
        // view is destroyed, for example in the back stack.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(changedReceiver,
            IntentFilter("actionDynamicDetailsLike").apply { addAction("actionDynamicComment"); addAction("actionDynamicCommentDelete") })
        adapter.setListener { method, data ->
            val item = data as? DynamicItemBean ?: return@setListener
            if (method == "LETTER_CLICK") ConversationActivity.startPrivateChat(context, item.memberId, item.nickName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DynamicFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Checking only when the scroll goes idle avoids switching video on every
                    // scrolled frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) playVisibleVideo()
                }
            })
        }
        list = recyclerView
        return SwipeRefreshLayout(inflater.context).apply {
            addView(recyclerView)
            setOnRefreshListener { request(true) }
            refresh = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The commit callback runs once the new list is applied; posting then waits for layout, so
        // the visible positions are up to date.
        cells.observe(viewLifecycleOwner) { adapter.submitList(it) { list?.post { playVisibleVideo() } } }
        // state outlives the view, so a recreated view shows the feed already loaded instead of
        // loading it again.
        if (state.list.isEmpty()) request(true)
    }

    override fun onResume() {
        super.onResume()
        playVisibleVideo()
    }

    override fun onPause() {
        stopVideo()
        super.onPause()
    }

    override fun onDestroyView() {
        stopVideo()
        DynamicVideoHelper.release()
        // With these null, playVisibleVideo and done() skip view work when a request finishes
        // after the view is gone.
        list = null
        refresh = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(changedReceiver)
        super.onDestroy()
    }

    private fun request(initial: Boolean) {
        if (requesting) return
        requesting = true
        // Example: with state.page at 3 a load-more asks for page 4, while an initial load always
        // asks for page 1.
        getApi2(this).dynamicList(TYPE_ALL, if (initial) 1 else state.page + 1, Constants.PAGE_SIZE, object : ApiRespListener<List<DynamicItemBean>>() {
            override fun onSuccess(t: List<DynamicItemBean>?) {
                val rows = t ?: emptyList()
                // An empty first page gives the empty marker; an empty later page passes the list
                // through queryOver; a first page replaces list and map; a later page appends ids,
                // merges posts and raises the page by one.
                state = when {
                    initial && rows.isEmpty() -> ListState(1, listOf(Paging2.ID_EMPTY))
                    rows.isEmpty() -> state.copy(list = Paging2.queryOver(state.list))
                    initial -> ListState(1, Paging2.appendData(emptyList(), rows, Constants.PAGE_SIZE) { it.dynamicId.toString() }, rows.associateBy { it.dynamicId.toString() })
                    else -> ListState(state.page + 1, Paging2.appendData(state.list, rows, Constants.PAGE_SIZE) { it.dynamicId.toString() }, state.data + rows.associateBy { it.dynamicId.toString() })
                }
                done()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                // A failed first page shows only the error marker; a failed later page keeps the
                // loaded rows, as an empty page does.
                state = if (initial) ListState(1, listOf(Paging2.ID_ERROR)) else state.copy(list = Paging2.queryOver(state.list))
                done()
            }
        })
    }

    /**
     * Both outcomes end here, so requesting is reset and the spinner stops whichever way the call
     * ends.
     */
    private fun done() {
        requesting = false
        refresh?.isRefreshing = false
        dataSource?.invalidate()
    }

    private fun playVisibleVideo() {
        val recyclerView = list ?: return
        // While the fragment is paused, calls from scrolls or commits do nothing; onResume calls
        // this again.
        if (!isResumed) return
        val manager = recyclerView.layoutManager as LinearLayoutManager
        // With no fully visible item, both positions are -1, the range -1..-1 finds no holder, and
        // the null result stops any video.
        val holder = (manager.findFirstCompletelyVisibleItemPosition()..manager.findLastCompletelyVisibleItemPosition())
            .mapNotNull { recyclerView.findViewHolderForAdapterPosition(it) as? DynamicViewHolder }
            .firstOrNull { (adapter.getItem(it.bindingAdapterPosition)?.extra as? DynamicItemBean)?.dynamicType == 1 }
        if (holder == playing) return
        stopVideo()
        playing = holder
        holder?.tryResumeVideo()
    }

    /**
     * Pauses both the holder and the shared helper, then forgets the holder so that the next check
     * can start it again.
     */
    private fun stopVideo() {
        playing?.tryPauseVideo()
        playing = null
        DynamicVideoHelper.pause()
    }
}
