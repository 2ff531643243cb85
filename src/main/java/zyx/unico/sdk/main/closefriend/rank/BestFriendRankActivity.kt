/*
 * Fetches the close-friend rank once in onCreate through getApi2().bestFriendRank and inflates one
 * item_page_row per entry into the pageList layout, in the order of the returned list. There is no
 * paging or refresh: rows are only added, and because the listener overrides only onSuccess,
 * nothing is added when the call fails. Each row's title shows its 1-based position and both
 * nicknames, its content shows the intimacy, its action view is hidden, and a tap opens the
 * profile of the entry's memberId.
 */
package zyx.unico.sdk.main.closefriend.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity

/** The close-friend rank: pairs of friends by intimacy, in the server's order. */
class BestFriendRankActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BestFriendRankActivity::class.java))
        }
    }

    /**
     * Every field has a default, so any of them may be absent; rows show a null nickname as empty
     * text and a null intimacy as 0.
     */
    data class BestFriendRankInfo(val memberId: Int = 0, val nickName: String? = null, val friendNickName: String? = null, val intimacy: String? = null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        findViewById<TextView>(R.id.pageHeader).text = "挚友榜"
        getApi2().bestFriendRank(object : ApiRespListener<List<BestFriendRankInfo>>() {
            override fun onSuccess(t: List<BestFriendRankInfo>) {
                val list = findViewById<LinearLayout>(R.id.pageList)
                t.forEachIndexed { index, rank ->
                    val row = LayoutInflater.from(this@BestFriendRankActivity).inflate(R.layout.item_page_row, list, false)
                    // Example: the third entry, with nicknames A and B, reads "3. A & B".
                    row.findViewById<TextView>(R.id.rowTitle).text = "${index + 1}. ${rank.nickName ?: ""} & ${rank.friendNickName ?: ""}"
                    row.findViewById<TextView>(R.id.rowContent).text = "亲密度 ${rank.intimacy ?: "0"}"
                    row.findViewById<TextView>(R.id.rowAction).isVisible = false
                    // Only memberId is opened; the entry has no id for the second member of the
                    // pair.
                    row.setOnClickListener { UserInfoNewActivity.start(this@BestFriendRankActivity, rank.memberId) }
                    list.addView(row)
                }
            }
        })
    }
}
