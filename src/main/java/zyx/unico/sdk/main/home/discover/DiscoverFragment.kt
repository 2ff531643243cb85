/*
 * Wires DiscoverViewModel to a paged list of discover video cards: the first load and
 * swipe-refresh request page one, the loading state drives the spinner, and each new list goes to
 * the adapter. Playback uses one player shared through DiscoverViewHolder. After each submitted
 * list, and whenever scrolling goes idle, the first fully visible card starts that player unless
 * it already holds it. The fragment pauses the player in onPause and releases it when the view is
 * destroyed.
 */
package zyx.unico.sdk.main.home.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.basic.adapters.paging2.BasePagedListAdapter
import zyx.unico.sdk.bean.VideoExploreInfo
import zyx.unico.sdk.main.ItemType

/**
 * The discover page: the paged video feed of DiscoverViewModel. The first whole card on screen
 * plays its video once scrolling stops; the follow button of a card follows its member.
 */
class DiscoverFragment : PureBaseFragment() {

    private val viewModel: DiscoverViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_member_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = BasePagedListAdapter(mapOf(ItemType.discoverVideo to DiscoverViewHolder.Provider()))
        // Only the "funcFollow" action is handled; data that is not a VideoExploreInfo passes a
        // null member ID to requestFollow.
        adapter.setListener { action, data ->
            if (action == "funcFollow") viewModel.requestFollow((data as? VideoExploreInfo)?.memberId)
        }
        val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener { viewModel.requestPage(true) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(view.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) playFirstVisible(recyclerView, layoutManager)
            }
        })
        viewModel.loading.observe(viewLifecycleOwner) { refreshLayout.isRefreshing = it == LoadStatus.LOADING }
        viewModel.dataList.observe(viewLifecycleOwner) {
            // Playing is posted so it runs after the new items are laid out; before that, the
            // card's holder may not be found yet.
            adapter.submitList(it) { recyclerView.post { playFirstVisible(recyclerView, layoutManager) } }
        }
        viewModel.requestPage(true)
    }

    private fun playFirstVisible(recyclerView: RecyclerView, layoutManager: LinearLayoutManager) {
        // -1 means no item is wholly on screen, for example a card taller than the list, and
        // playback is left as it is.
        val position = layoutManager.findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 } ?: return
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? DiscoverViewHolder ?: return
        // The player's current parent shows whether this card already plays it, so an idle scroll
        // on the same card does not restart the video.
        if (DiscoverViewHolder.videoView?.parent != holder.binding.videoLayout) holder.playVideo()
    }

    override fun onPause() {
        DiscoverViewHolder.videoView?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        DiscoverViewHolder.releaseVideoView()
        super.onDestroyView()
    }
}
