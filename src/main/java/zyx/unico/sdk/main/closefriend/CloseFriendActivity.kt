/*
 * Shows the user's close friends in a three-column grid that Paging2 LiveData fills from a
 * CloseFriendRepository. onCreate builds an adapter with one provider for ItemType.bestFriend,
 * lets each friend cell take one span and any other item type a whole row, observes the paged list
 * and then starts the first request with true. A click event whose data is a CloseFriendInfo opens
 * that member's profile; other events and other data are ignored.
 */
package zyx.unico.sdk.main.closefriend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.adapters.paging2.BasePagedListAdapter
import zyx.unico.sdk.basic.adapters.paging2.Paging2
import zyx.unico.sdk.bean.CloseFriendInfo
import zyx.unico.sdk.main.ItemType
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity

/** The user's close friends, three to a row, closest first; a tap opens the friend's profile. */
class CloseFriendActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CloseFriendActivity::class.java))
        }
    }

    /**
     * Owns the paged friend data for this screen; the paging callback below asks it for a
     * non-initial request.
     */
    private val repository = CloseFriendRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_person_list)
        title = getString(R.string.close_friend_title)
        val adapter = BasePagedListAdapter(mapOf(ItemType.bestFriend to CloseFriendViewHolder.Provider()))
        adapter.setListener { method, data ->
            if (method == "adapter_item_clicked") (data as? CloseFriendInfo)?.let { UserInfoNewActivity.start(this, it.memberId) }
        }
        findViewById<RecyclerView>(R.id.personList).run {
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Example: a friend cell takes 1 of the 3 spans, so three share a row; a cell
                    // of any other view type takes all 3 and fills a row alone.
                    override fun getSpanSize(position: Int) = if (adapter.getItemViewType(position) == ItemType.bestFriend) 1 else 3
                }
            }
            this.adapter = adapter
        }
        Paging2.toLiveData(repository.dataSource(), { it.id }) { repository.request(false) }.observe(this) { adapter.submitList(it) }
        repository.request(true)
    }
}
