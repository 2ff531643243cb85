/*
 * Shows one server-paged member list, picked by the "key" argument, in a fragment. Every row uses
 * the same view type, taken from viewType(), which also chooses between a two-column grid and a
 * single column. Pull-to-refresh and the first display call request(1), and binding the last card
 * calls request(page + 1). The loading and noMore flags gate both paths. Every response goes
 * through done(), which clears the flag and the refresh spinner. A local broadcast registered in
 * onViewCreated and removed in onDestroyView marks a member through ChatupHelper and redraws all
 * the cards.
 */
package zyx.unico.sdk.main.makefriends

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.main.chatup.ChatupHelper
import zyx.unico.sdk.main.makefriends.viewholders.BoySeeGirl2ViewHolder
import zyx.unico.sdk.main.makefriends.viewholders.BoySeeGirlFaceViewHolder
import zyx.unico.sdk.main.makefriends.viewholders.BoySeeGirlViewHolder

/**
 * One make-friends list (key: recommend, face, nearby, new, talked, best), paged from the server:
 * pulling reloads it and reaching the last card loads the next page. A greeted member is marked
 * so that its card shows the letter button.
 */
open class BoySeeGirlFragment : PureBaseFragment() {

    /**
     * Subclasses keep their own newInstance so the same "key" argument builds their own type.
     */
    companion object {
        fun newInstance(key: String) = BoySeeGirlFragment().apply { arguments = bundleOf("key" to key) }
    }

    /**
     * A missing argument gives an empty key, which falls to the else branch of viewType().
     */
    protected val key get() = arguments?.getString("key").orEmpty()
    private val list = mutableListOf<HomeFriendsBean>()
    private val adapter = MemberAdapter()
    /**
     * The last page loaded successfully, so the next request asks for page + 1. It is not advanced
     * by failures.
     */
    private var page = 0
    /**
     * True while a request is in flight, so the bind-driven next-page calls do not stack up.
     */
    private var loading = false
    /**
     * Set when a page comes back empty. After that only a page-1 request (refresh) goes out, and
     * it sets the flag again from its own result.
     */
    private var noMore = false

    private val chatupReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The memberId defaults to 0 if the intent lacks it. notifyDataSetChanged then redraws
            // every card, because the list does not track positions by member.
            ChatupHelper.mark(intent.getIntExtra("memberId", 0))
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Open so that a subclass can force a single card type for every key. Both the layout manager
     * and the adapter read this.
     */
    open fun viewType(): Int = when (key) {
        "face" -> ItemType.boySeeGirlFace
        "new" -> ItemType.boySeeGirlNew
        "talked" -> ItemType.boySeeGirlTalked
        "recommend" -> ItemType.boySeeGirlRecommend
        else -> ItemType.boySeeGirl
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_member_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).run {
            // The face cards sit two to a row. Every other type is a vertical list.
            layoutManager = if (viewType() == ItemType.boySeeGirlFace) GridLayoutManager(context, 2) else LinearLayoutManager(context)
            adapter = this@BoySeeGirlFragment.adapter
        }
        // Refresh always asks for page 1, which bypasses noMore and replaces the list on success.
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { request(1) }
        // Paired with the unregister in onDestroyView, so that the receiver lives exactly as long
        // as the view.
        LocalBroadcastManager.getInstance(view.context).registerReceiver(chatupReceiver, IntentFilter("actionChatupHomeRefresh"))
        request(1)
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(chatupReceiver)
        super.onDestroyView()
    }

    /**
     * Example: page 2 is loaded and the user reaches the last card. request(3) goes out. An empty
     * answer sets noMore = true and page = 3 and leaves the list as it was, so later binds drop
     * their request(4) calls until a refresh.
     */
    private fun request(page: Int) {
        // Drops the call while a request is running, or when a later page is asked for after an
        // empty page.
        if (loading || (page > 1 && noMore)) return
        loading = true
        getApi2(this).homeMemberList(key, page, Constants.PAGE_SIZE, object : ApiRespListener<List<HomeFriendsBean>>() {
            override fun onSuccess(t: List<HomeFriendsBean>) {
                // Only page 1 replaces the list. Later pages are appended.
                if (page == 1) list.clear()
                list.addAll(t)
                this@BoySeeGirlFragment.page = page
                // An empty page ends paging. Any non-empty page, even a short one, lets the next
                // page be tried.
                noMore = t.isEmpty()
                adapter.notifyDataSetChanged()
                done()
            }

            override fun onFailure(e: Throwable) {
                // Failure leaves list, page and noMore untouched, so the same page is asked for
                // again the next time the last card binds.
                super.onFailure(e)
                done()
            }
        })
    }

    /**
     * The view may already be destroyed when the answer arrives, so the spinner is reached through
     * view?.
     */
    private fun done() {
        loading = false
        view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
    }

    private inner class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each position gets the same type, so one holder class serves the whole list.
         */
        override fun getItemViewType(position: Int) = viewType()

        /**
         * Face and new have their own holders. Talked, recommend and the default all share
         * BoySeeGirlViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            ItemType.boySeeGirlFace -> BoySeeGirlFaceViewHolder(parent, viewType)
            ItemType.boySeeGirlNew -> BoySeeGirl2ViewHolder(parent, viewType)
            else -> BoySeeGirlViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Binding the last card is the trigger for the next page. With an empty list no
            // position matches, so nothing is requested from here.
            if (position == list.size - 1) request(page + 1)
            when (holder) {
                is BoySeeGirlFaceViewHolder -> holder.bind(list[position])
                is BoySeeGirl2ViewHolder -> holder.bind(list[position])
                is BoySeeGirlViewHolder -> holder.bind(list[position])
            }
        }

        override fun getItemCount() = list.size
    }
}
