/*
 * Shows one member's profile, loaded once through UserEditController.requestUserInfo and drawn by
 * show(). Whether the id is the user's own decides which entries appear. The own profile shows
 * edit, fans, visitors and, for gender 2, guild binding. Another member's profile shows the alias
 * entry. The label and gift-wall adapters are kept and refilled, while the hobby list gets a new
 * adapter for each answer.
 */
package zyx.unico.sdk.main.personal.profile.userinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.personal.UserInfo
import zyx.unico.sdk.main.personal.edit.UserEditActivity
import zyx.unico.sdk.main.personal.edit.UserEditAliasActivity
import zyx.unico.sdk.main.personal.edit.UserEditController
import zyx.unico.sdk.main.personal.profile.UserInfoSpanUtil.appendGenderAgeSpan
import zyx.unico.sdk.main.personal.profile.userinfo.adapter.OtherHobbyItemViewHolder
import zyx.unico.sdk.main.personal.profile.userinfo.adapter.OtherlableAdapter
import zyx.unico.sdk.main.personal.profile.userinfo.adapter.UserGiftWallAdapter
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.UserPicturesLayout
import zyx.unico.sdk.main.personal.relationship.fan.MineFansActivity
import zyx.unico.sdk.main.personal.settings.main.MineBindGuildActivity
import zyx.unico.sdk.main.personal.visitorhistory.MineVisitorActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.widgets.Spanny

/**
 * A member's profile: photos and video, name with badges, labels, hobbies and gift wall. On the
 * user's own it leads to the edit screen, fans and visitors; on another's, to the alias.
 */
class UserInfoNewActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, memberId: Int?) {
            // A null id starts nothing.
            memberId ?: return
            context.startActivity(Intent(context, UserInfoNewActivity::class.java).putExtra("memberId", memberId))
        }
    }

    /**
     * A missing extra gives 0.
     */
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }
    private val labelAdapter = OtherlableAdapter()
    private val giftWallAdapter = UserGiftWallAdapter()

    /**
     * Holds a fixed list, which is why show() builds a new one for each answer and does not refill
     * it.
     */
    private inner class HobbyAdapter(val list: List<zyx.unico.sdk.bean.UserHobbyInfo>) : RecyclerView.Adapter<OtherHobbyItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OtherHobbyItemViewHolder(parent)
        override fun onBindViewHolder(holder: OtherHobbyItemViewHolder, position: Int) = holder.bind(list[position])
        override fun getItemCount() = list.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info_new)
        // All three lists scroll horizontally.
        listOf(R.id.userInfoLabels, R.id.userInfoHobbies, R.id.userInfoGiftWall).forEach {
            findViewById<RecyclerView>(it).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        }
        findViewById<RecyclerView>(R.id.userInfoLabels).adapter = labelAdapter
        findViewById<RecyclerView>(R.id.userInfoGiftWall).adapter = giftWallAdapter
        // Decides all the self or other visibility below. It is read once, at creation.
        val self = memberId == Util.self().id
        findViewById<View>(R.id.userInfoSelf).visibility = if (self) View.VISIBLE else View.GONE
        findViewById<View>(R.id.userInfoAlias).visibility = if (self) View.GONE else View.VISIBLE
        findViewById<View>(R.id.userInfoEdit).setOnClickCallback { UserEditActivity.start(this) }
        // The user's roomNo is parsed as an Int. A missing or non-numeric value gives 0.
        findViewById<View>(R.id.userInfoFans).setOnClickCallback { MineFansActivity.start(this, Util.self().roomNo?.toIntOrNull() ?: 0) }
        findViewById<View>(R.id.userInfoVisitors).setOnClickCallback { MineVisitorActivity.start(this) }
        // The guild entry appears only on the user's own profile and only for gender 2.
        findViewById<View>(R.id.userInfoBindGuild).visibility = if (self && Util.self().gender == 2) View.VISIBLE else View.GONE
        findViewById<View>(R.id.userInfoBindGuild).setOnClickCallback { MineBindGuildActivity.start(this) }
        // Nothing is drawn until the answer arrives. On failure the controller shows a toast and
        // show() never runs.
        UserEditController.requestUserInfo(memberId) { show(it) }
    }

    private fun show(info: UserInfo) {
        // The answer can arrive after the screen is closed, and drawing into a destroyed activity
        // is skipped.
        if (isDestroyed) return
        findViewById<UserPicturesLayout>(R.id.userInfoPictures).bind(info)
        // The nickname (empty if null), a space, and then the gender-and-age span.
        findViewById<TextView>(R.id.userInfoName).text = Spanny().append(info.nickName ?: "").append(" ").appendGenderAgeSpan(this, info.gender, info.age)
        // The click is set only once the data is in, and the nickname is passed as the alias to
        // start from.
        findViewById<View>(R.id.userInfoAlias).setOnClickCallback { UserEditAliasActivity.start(this, memberId, info.nickName) }
        labelAdapter.set(info.labelList.orEmpty())
        // A null hobby or label list shows as empty.
        findViewById<RecyclerView>(R.id.userInfoHobbies).adapter = HobbyAdapter(info.hobbyList.orEmpty())
        giftWallAdapter.set(info.giftWallList.orEmpty())
    }
}
