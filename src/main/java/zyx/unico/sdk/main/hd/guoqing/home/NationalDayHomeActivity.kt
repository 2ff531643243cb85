/*
 * Loads the national-day couple list once in onCreate and fills the shared page-list LinearLayout.
 * Each couple gets one row; an empty list, a null list or a failed request gets a single
 * empty-state row instead. Each row shows both partners' avatars and names and the couple's
 * balloon count. Its message and details buttons both target the same member, chosen from the
 * signed-in user's gender. Rows are appended in the server's order, and nothing in this class
 * reloads or clears them.
 */
package zyx.unico.sdk.main.hd.guoqing.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.hd.NationalDayCpInfo
import zyx.unico.sdk.databinding.ActivityNationaldayHomeCpItemBinding
import zyx.unico.sdk.databinding.ActivityNationaldayHomeEmptyBinding
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.ViewUtil.Companion.load
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/**
 * The national-day campaign page that the home reminder opens: the campaign's couples with their
 * balloons; a row's message and details open the member of the other gender than the user's.
 */
class NationalDayHomeActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NationalDayHomeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        findViewById<TextView>(R.id.pageHeader).text = "国庆活动"
        val list = findViewById<LinearLayout>(R.id.pageList)
        getApi2().nationalDayCpList(object : ApiRespListener<List<NationalDayCpInfo>>() {
            override fun onSuccess(t: List<NationalDayCpInfo>?) {
                // Null or empty shows the empty row, and forEach then adds nothing, so a reply
                // never gets both the empty row and couple rows.
                if (t.isNullOrEmpty()) showEmpty(list)
                t?.forEach { addRow(list, it) }
            }

            override fun onFailure(e: Throwable) {
                showEmpty(list)
            }
        })
    }

    private fun showEmpty(list: LinearLayout) {
        // attachToRoot true adds the empty row straight into list.
        ActivityNationaldayHomeEmptyBinding.inflate(layoutInflater, list, true).emptyText.text = "暂无数据"
    }

    private fun addRow(list: LinearLayout, cp: NationalDayCpInfo) {
        // Each row is attached on inflate, so rows stack in the order addRow is called.
        val row = ActivityNationaldayHomeCpItemBinding.inflate(layoutInflater, list, true)
        row.boyUserHead.load(cp.boyHeadImg, ViewUtil.transformCropCircle)
        row.boyUserName.text = cp.boyNickName
        row.girlUserHead.load(cp.girlHeadImg, ViewUtil.transformCropCircle)
        row.girlUserName.text = cp.girlNickName
        row.balloonCount.text = "${cp.balloonCount}个气球"
        // A woman sees the couple's man, anyone else its woman.
        val (memberId, nickName) = if (Util.self().gender == 2) cp.boyMemberId to cp.boyNickName else cp.girlMemberId to cp.girlNickName
        // memberId and nickName are fixed when the row is built, so both buttons follow the user's
        // gender at load time.
        row.goMessage.setOnClickCallback { ConversationActivity.startPrivateChat(this, memberId, nickName) }
        row.goDetails.setOnClickCallback { UserInfoNewActivity.start(this, memberId) }
    }
}
