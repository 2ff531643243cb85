/*
 * Shows the charm rank as plain rows in a LinearLayout, in the order the server returns them. The
 * list is fetched once in onCreate, and each entry is inflated into a row with its rank number,
 * name and value. Tapping a row opens that member's profile. Nothing is drawn if the request
 * fails.
 */
package zyx.unico.sdk.main.rank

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

/** The charm rank of the make-friends tab, in the server's order; a row opens that member. */
class RankActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RankActivity::class.java))
        }
    }

    /**
     * The default values let missing JSON fields parse, and value is shown exactly as it arrives.
     */
    data class RankInfo(val memberId: Int = 0, val nickName: String? = null, val value: String? = null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        findViewById<TextView>(R.id.pageHeader).text = "魅力榜"
        getApi2().rankList(object : ApiRespListener<List<RankInfo>>() {
            override fun onSuccess(t: List<RankInfo>) {
                val list = findViewById<LinearLayout>(R.id.pageList)
                // Rows are inflated with attachToRoot false and then added, so each keeps the
                // layout params of its parent.
                t.forEachIndexed { index, rank ->
                    val row = LayoutInflater.from(this@RankActivity).inflate(R.layout.item_page_row, list, false)
                    // The rank number is the index plus one, so the first entry reads "1. "
                    // followed by the name, and a null name becomes empty.
                    row.findViewById<TextView>(R.id.rowTitle).text = "${index + 1}. ${rank.nickName ?: ""}"
                    row.findViewById<TextView>(R.id.rowContent).text = rank.value
                    // The action view is hidden because this list has no row action.
                    row.findViewById<TextView>(R.id.rowAction).isVisible = false
                    row.setOnClickListener { UserInfoNewActivity.start(this@RankActivity, rank.memberId) }
                    list.addView(row)
                }
            }
        })
    }
}
