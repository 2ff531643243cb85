/*
 * Trims the input on each search tap, ignores an empty keyword, and sends anything else to
 * memberSearch. A successful reply replaces the result list with one row per member, showing the
 * nickname and age with the row's action hidden. Tapping a row opens that member's profile. The
 * empty label shows only when the reply list is empty, and only a successful reply touches the
 * list.
 */
package zyx.unico.sdk.main.home.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity

/** Finds members by nickname or ID; a found member opens its profile. */
class SearchActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        findViewById<TextView>(R.id.searchButton).setOnClickListener {
            val keyword = findViewById<EditText>(R.id.searchInput).text.toString().trim()
            if (keyword.isNotEmpty()) search(keyword)
        }
    }

    private fun search(keyword: String) {
        getApi2().memberSearch(keyword, object : ApiRespListener<List<HomeFriendsBean>>() {
            override fun onSuccess(t: List<HomeFriendsBean>) {
                val list = findViewById<LinearLayout>(R.id.searchResult)
                // Clearing first makes each reply replace the earlier rows instead of appending.
                // With overlapping searches, the reply that arrives last wins.
                list.removeAllViews()
                t.forEach { member ->
                    val row = LayoutInflater.from(this@SearchActivity).inflate(R.layout.item_page_row, list, false)
                    row.findViewById<TextView>(R.id.rowTitle).text = member.nickName
                    row.findViewById<TextView>(R.id.rowContent).text = "${member.age}岁"
                    row.findViewById<TextView>(R.id.rowAction).isVisible = false
                    row.setOnClickListener { UserInfoNewActivity.start(this@SearchActivity, member.memberId) }
                    list.addView(row)
                }
                // The label is set on every reply, so a non-empty result hides a label left
                // visible by an earlier empty one.
                findViewById<TextView>(R.id.searchEmpty).isVisible = t.isEmpty()
            }
        })
    }
}
