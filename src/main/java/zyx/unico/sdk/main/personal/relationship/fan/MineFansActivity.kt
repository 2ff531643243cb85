/*
 * Lists the user's fans in a paged list fed by MineFansViewModel, which is built with the roomNo
 * extra. Each row shows a fan and a follow button. The button sends an action string up through
 * the adapter listener. The activity then calls roomFollow2 or roomUnFollow and, on success, asks
 * the view model to update that fan, and the observed list is resubmitted to the adapter. Tapping
 * a row opens the fan's profile.
 */
package zyx.unico.sdk.main.personal.relationship.fan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.adapters.paging2.BasePagedListAdapter
import zyx.unico.sdk.basic.adapters.paging2.PagedListViewHolder
import zyx.unico.sdk.basic.adapters.paging2.PagedViewHolderProvider
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.personal.RankingForInvitationBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.main.personal.relationship.ItemType
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

/** The user's fans; from the row a fan is followed back, or unfollowed once followed. */
class MineFansActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, roomNo: Int) {
            context.startActivity(Intent(context, MineFansActivity::class.java).putExtra("roomNo", roomNo))
        }
    }

    /**
     * A custom factory is needed because MineFansViewModel takes roomNo in its constructor.
     * Because ViewModelProvider keeps the model across configuration changes, the factory only
     * runs when no model exists yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MineFansViewModel(intent.getIntExtra("roomNo", 0)) as T
        })[MineFansViewModel::class.java]
    }

    private class FanViewHolder(parent: ViewGroup) :
        PagedListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mine_person, parent, false)) {
        /**
         * Data that is not a RankingForInvitationBean leaves the row unbound.
         */
        override fun bind(data: Any?) {
            val fan = data as? RankingForInvitationBean ?: return
            ViewUtil.load(itemView.findViewById<ImageView>(R.id.personAvatar), fan.profilePicture)
            itemView.findViewById<TextView>(R.id.personName).text = fan.nickName
            itemView.findViewById<TextView>(R.id.personAction).run {
                // An isFollow of 1 counts as followed.
                text = if (fan.isFollow == 1) "已关注" else "关注"
                // These action strings must match the ones the activity's listener checks.
                setOnClickListener { callback(if (fan.isFollow == 1) "unFollow" else "follow", fan) }
            }
            itemView.setOnClickListener { UserInfoNewActivity.start(it.context, fan.memberId) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_person_list)
        title = "我的粉丝"
        // Makes the adapter build a FanViewHolder for rows of type ItemType.contacts.
        val adapter = BasePagedListAdapter(mapOf(ItemType.contacts to object : PagedViewHolderProvider {
            override fun provide(parent: ViewGroup): PagedListViewHolder = FanViewHolder(parent)
        }))
        adapter.setListener { action, data ->
            val fan = data as? RankingForInvitationBean ?: return@setListener
            // Only onSuccess is handled, so a failed request leaves the row unchanged.
            if (action == "follow") getApi2().roomFollow2(fan.memberId, null, object : ApiRespListener<Any?>() {
                override fun onSuccess(t: Any?) {
                    // Updates the view model after the server accepts the follow; the new list
                    // reaches the adapter through the observer.
                    viewModel.reducingFollow(fan.memberId)
                }
            })
            if (action == "unFollow") getApi2().roomUnFollow(fan.memberId, object : ApiRespListener<Any?>() {
                override fun onSuccess(t: Any?) {
                    // Updates the view model after the server accepts the unfollow.
                    viewModel.reducingUnFollow(fan.memberId)
                }
            })
        }
        findViewById<RecyclerView>(R.id.personList).run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Each list the view model publishes replaces the adapter's list through submitList.
        viewModel.contactFans.observe(this) { adapter.submitList(it) }
        // Starts the first fetch once the observer is in place.
        viewModel.reqContactFans(true)
    }
}
