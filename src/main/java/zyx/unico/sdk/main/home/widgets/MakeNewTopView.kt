/*
 * Builds the home screen's top strip: a horizontal RecyclerView of entry tiles and a gift wall
 * view, both hidden when AppUpdateUtil.appPureMode is set. Once the view is attached, it observes
 * HomeController.userHomeTab and the status-bar inset using the view's lifecycle owner. Each
 * emitted tab list replaces the data in MakeTopAdapter, which picks a holder type from each item's
 * jumpAddress. MakeTopViewHolder tiles send clicks through clickJump. clickJump logs an analytics
 * event, then opens a page, posts to a controller or calls an API whose listener holds the tile's
 * holder. Tile width lives in the companion object and is computed once for all tiles.
 */
package zyx.unico.sdk.main.home.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.adapters.BaseAdapter
import zyx.unico.sdk.basic.dp
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.HomeTabInfo
import zyx.unico.sdk.databinding.MakeNewTopViewBinding
import zyx.unico.sdk.databinding.MakeTopViewItemBinding
import zyx.unico.sdk.main.chatup.freev2.FreeChatUpViewHolder
import zyx.unico.sdk.main.closefriend.rank.BestFriendRankActivity
import zyx.unico.sdk.main.driftbottle.DriftBottleActivity
import zyx.unico.sdk.main.dynamic.publish.DynamicPublishActivity
import zyx.unico.sdk.main.hd.invitation.InvitationFriendActivityV2
import zyx.unico.sdk.main.home.FakeRecommendDialog
import zyx.unico.sdk.main.home.HomeController
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.noble.NobleActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.t1v1.T1v1Controller
import zyx.unico.sdk.main.task.TaskController
import zyx.unico.sdk.main.task.boy.BoyTaskV2Activity
import zyx.unico.sdk.main.vgirl.VirtualGirlSelectActivity
import zyx.unico.sdk.main.vips.girlvip.GirlVipDetailsActivity
import zyx.unico.sdk.main.vips.svip.SVipDetailsActivity
import zyx.unico.sdk.tools.AnalyticsHelper
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.widgets.Spanny

class MakeNewTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's views are added straight into this
     * ConstraintLayout.
     */
    val binding = MakeNewTopViewBinding.inflate(LayoutInflater.from(context), this)
    private val makeTopAdapter: MakeTopAdapter by lazy { MakeTopAdapter() }
    /**
     * Public and nullable; within this class it is only written to, and set to null when the view
     * leaves the window.
     */
    var fakeRecommendDialog: FakeRecommendDialog? = null
    init {
        //获取当前tab信息
        HomeController.homeTab
        HomeController.requestSelfFreeVideoInformation()
        binding.makeTopRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.makeTopRecyclerView.adapter = makeTopAdapter
        // Pure mode hides both the tile list and the gift wall; the rest of the binding stays
        // visible.
        binding.makeTopRecyclerView.isVisible = !AppUpdateUtil.appPureMode
        binding.giftWallHomeView.isVisible = !AppUpdateUtil.appPureMode
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both observers are registered on each attach. The tab list goes to the adapter, and the
        // status-bar inset is halved onto every side of fitsSys, so a 48 px inset gives 24 px
        // padding all round.
        HomeController.userHomeTab.observe(ViewUtil.getViewLifecycleOwner(this)) { makeTopAdapter.set(it) }
        //状态栏适配
        ViewUtil.systemWindowInsetsTop.observe(ViewUtil.getViewLifecycleOwner(this)) { statusBarHeight -> binding.fitsSys.setPadding(statusBarHeight/2, statusBarHeight/2, statusBarHeight/2, statusBarHeight/2) }
    }

    override fun onDetachedFromWindow() {
        // Drops the dialog reference before the base class detaches, so a detached view keeps no
        // hold on it.
        fakeRecommendDialog = null
        super.onDetachedFromWindow()
    }

    /**
     * Keeps its own copy of the tab list and chooses a holder per row from the row's jumpAddress.
     */
    private inner class MakeTopAdapter: BaseAdapter() {
        private val dataList: MutableList<HomeTabInfo> = mutableListOf()
        /**
         * A null list is ignored and the current tiles stay; otherwise the whole list is replaced
         * and every row is rebound.
         */
        fun set(sourceList: List<HomeTabInfo>?) {
            sourceList ?: return
            dataList.clear()
            dataList.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // These numbers must match getItemViewType: type 4 and type 5 both use the boy-match
            // holder, with 2 and 1 passed as its second argument; any other type gets a standard
            // tile.
            return if (viewType == 2) FreeChatUpViewHolder(parent)
            else if (viewType == 3) MakeTopViewVisitorViewHolder(parent)
            else if (viewType == 4) MakeTopViewBoyMatchViewHolder(parent, 2)
            else if (viewType == 5) MakeTopViewBoyMatchViewHolder(parent, 1)
            else MakeTopViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // FreeChatUpViewHolder has no branch here, so type 2 rows receive no data from this
            // method.
            if (holder is MakeTopViewHolder) holder.bind(dataList[position])
            else if (holder is MakeTopViewVisitorViewHolder) holder.bind(dataList[position])
            else if (holder is MakeTopViewBoyMatchViewHolder) holder.bind(dataList[position])
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun getItemViewType(position: Int): Int {
            // For example, "jumpBoyMatchVoice" gives 5 and so a boy-match holder built with 1,
            // while any address not listed gives 0 and a MakeTopViewHolder.
            return when (dataList[position].jumpAddress) {
                "jumpVisitor" -> 3
                "jumpToDayFate" -> 2
                "jumpBoyMatch" -> 4
                "jumpBoyMatchVoice" -> 5
                else -> 0
            }
        }

    }

    /**
     * One standard tile. It binds a HomeTabInfo and acts on taps according to jumpAddress, and the
     * API listeners it creates receive this holder.
     */
    inner class MakeTopViewHolder(val parent: ViewGroup, val binding: MakeTopViewItemBinding = MakeTopViewItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Message code for the delayed invite-remind request.
         */
        private val inviteRemindWhat = 1218
        // Runs the delayed invite-remind request on the main thread
        private val inviteRemindHandler: Handler = Handler(Looper.getMainLooper()) {
            // Clears any other queued message with the same code before acting, and returns true
            // so the message counts as handled.
            it.target.removeMessages(it.what)
            if (it.what == inviteRemindWhat) t1v1AutoGirlInviteRemind()
            true
        }
        init {
            // The inflated root already has layout params from its parent, so only the width is
            // replaced with the shared tile width.
            binding.root.layoutParams = binding.root.layoutParams.let {
                it.width = itemWidth
                it
            }
        }

        /**
         * A busy call shows a toast and resets the tile to its idle state; otherwise the request
         * goes out with a listener holding this holder and the outer view.
         */
        private fun t1v1AutoGirlInviteRemind() {
            if (T1v1Controller.isBusy()) {
                Util.showToast("您正在通话中...")
                boySelectText(false)
                return
            }
            getApi2(this@MakeNewTopView).t1v1AutoGirlInviteRemind(AutoGirlInviteRemindListener(this@MakeTopViewHolder, this@MakeNewTopView))
        }

        /**
         * true disables the tile and shows the matching text in makeTitle2; false enables it again
         * and shows the idle text in makeTitle.
         */
        fun boySelectText(isReq: Boolean) {
            binding.itemView.isEnabled = !isReq
            Spanny().apply {
                if (isReq) append("匹配中...", ForegroundColorSpan(Util.getColor(R.color.makeTitle2)))
                else append("配对", ForegroundColorSpan(Util.getColor(R.color.makeTitle)))
            }.let { binding.itemText.text = it }
        }

        fun bind(data: HomeTabInfo) {
            ViewUtil.load(binding.itemIcon, data.tabIcon)
            binding.itemText.text = data.tabTitle
            binding.itemContent.text = data.tabDesc
            // A missing background colour falls back to white.
            binding.itemView.setBackgroundColor(Util.getColor(data.tabBackColor ?: "#ffffff"))
            // For the three addresses listed, the overlay click area is hidden, so only the icon's
            // listener handles taps.
            binding.itemViewClick.isVisible = !(data.jumpAddress == "jumpGirlSelectNew"||
                    data.jumpAddress == "jumpGirlMatchNew" || data.jumpAddress == "jumpVideo")
            binding.itemIcon.setOnClickListener { view ->  view.context.clickJump(data.jumpAddress) }
            binding.itemViewClick.setOnClickListener { view -> view.context.clickJump(data.jumpAddress) }
        }

        private fun Context.clickJump(jumpAddress: String) {
            // Every tap is logged with gender, timestamp, user id and address before the switch
            // runs.
            DataRangerHelper.analytics("clickHomeTopView", hashMapOf("gender" to Util.self().gender.toString(), "time" to System.currentTimeMillis().toString(), "id" to Util.self().id.toString(), "jumpAddress" to jumpAddress))
            when (jumpAddress) {
                //视频速配新版接口
                "jumpGirlMatchNew" -> {
                    if (T1v1Controller.isBusy()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    val matchEnable = Util.self().matchEnable
                    // Sends the opposite of the current state: matchEnable 1 sends 0, and null or
                    // any other value sends 1. The second argument is 2 here and 1 in the voice
                    // branch below, and the listener gets the same target value.
                    getApi2(this@MakeNewTopView).apiDestinyMatchMatchEnable(1.takeIf { matchEnable == null || matchEnable != 1 } ?: 0, 2, GirlMatchNewListener(this@MakeTopViewHolder, 1.takeIf { matchEnable == null || matchEnable != 1 } ?: 0))
                }

                "jumpGirlMatchNewVoice" -> {
                    if (T1v1Controller.isBusy()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    val matchVoiceEnable = Util.self().matchVoiceEnable
                    // Same toggle as the branch above, read from matchVoiceEnable and sent with 1
                    // as the second argument.
                    getApi2(this@MakeNewTopView).apiDestinyMatchMatchEnable(1.takeIf { matchVoiceEnable == null || matchVoiceEnable != 1 } ?: 0, 1, GirlMatchVoiceListener(this@MakeTopViewHolder, 1.takeIf { matchVoiceEnable == null || matchVoiceEnable != 1 } ?: 0))
                }
                //视频速配老版接口
                "jumpGirlMatchOld" -> {
                    if (T1v1Controller.isBusy()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    T1v1Activity.startForWaitingQuickMatch(this, false)
                }
                ///选美大赛
                "jumpGirlSelectNew" -> {
                    val fakeRecommendEnable = Util.self().fakeRecommendEnable
                    // Same toggle, built from fakeRecommendEnable; unlike most branches it skips
                    // the busy-call check.
                    getApi2(this@MakeNewTopView).fakeRecommendEnableUpdate(1.takeIf { fakeRecommendEnable == null || fakeRecommendEnable != 1 } ?: 0, FakeRecommendListener(this@MakeTopViewHolder, 1.takeIf { fakeRecommendEnable == null || fakeRecommendEnable != 1 } ?: 0))
                }
                "jumpGirlSelectOld" -> {
                    if (T1v1Controller.isBusy()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    // This listener is given the Context receiver, while the boy variant below
                    // gets the holder.
                    getApi2(this@MakeNewTopView).featuredVideoCondition(GirlSelectOldListener(this))
                }
                //男生选美大赛
                "jumpBoySelectNew" -> {
                    if (T1v1Controller.isBusy()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    // Shows the in-progress state at once and sends the request one second later.
                    // A second tap within that second removes the queued message and restarts the
                    // wait, so only one request is sent.
                    boySelectText(true)
                    inviteRemindHandler.removeMessages(inviteRemindWhat)
                    inviteRemindHandler.sendEmptyMessageDelayed(inviteRemindWhat, 1000L)
                }

                "jumpBoySelectOld" -> {
                    if (T1v1Controller.isBusy()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    getApi2(this@MakeNewTopView).featuredVideoCondition(BoySelectOldListener(this@MakeTopViewHolder))
                }
                "jumpDyn" -> DynamicPublishActivity.start(this)
                "jumpHut" -> {}
                //会员
                "jumpSvip" -> SVipDetailsActivity.start(parent.context, "MakeTopView")
                "jumpGirlVip" -> GirlVipDetailsActivity.start(parent.context, "MakeTopView")
                //漂流瓶
                "jumpDriftBottle" -> DriftBottleActivity.start(parent.context, "MakeTopView")
                //签到
                "jumpSign" -> BoyTaskV2Activity.start(parent.context, "MakeNewTopView")
                "jumpInviteFriends" -> {
                    // The invitation page opens when inInvitationEnable is 1 or when gender is 1.
                    if (Util.self().inInvitationEnable == 1 || Util.self().gender == 1) {
                        InvitationFriendActivityV2.start(parent.context)
                    } else {
                        Util.showToast("请先完成新人任务")
                    }
                }
                "jumpVideoAppointment" -> {
                    // Posts page index 2 to TaskController, then reports the tap.
                    TaskController.postPageIndex(2)
                    AnalyticsHelper.report("party", "partyHomeTopView")
                }
                "jumpCloseFriend" -> BestFriendRankActivity.start(this)
                //虚拟形象
                "jumpVGirl" -> {
                    DataRangerHelper.analytics("vGirlHomeTop", hashMapOf("id" to Util.self().id.toString()))
                    VirtualGirlSelectActivity.start(this, null)
                }
                //贵族
                "jumpNoble" -> NobleActivity.start(parent.context)

                "jumpVideo" -> {
                    if (T1v1Controller.isBusy()) {
                        Util.showToast("您正在通话中...")
                        return
                    }
                    // The second argument flips videoHarassStatus: 1 sends 0, any other value
                    // sends 1, and the listener gets that same value.
                    getApi2(this@MakeNewTopView).preventHarassSet(1, 1.takeIf { Util.self().videoHarassStatus != 1 } ?: 0, VideoHarassListener(this@MakeTopViewHolder, 1.takeIf { Util.self().videoHarassStatus != 1 } ?: 0))
                }
            }
        }
    }

    companion object {
        /**
         * Computed once, on first use, from the screen width minus 36 dp split across count tiles.
         * For example, width 1080 with 36 dp = 108 px gives 972 / 4 = 243 px, or 324 px when
         * gender is 1. A later change in gender does not update it.
         */
        val itemWidth: Int by lazy {
            ((AppUpdateUtil.appWidth - 36.dp) / count.toFloat()).roundToInt()
        }

        /**
         * Read again on every access, but itemWidth reads it only once.
         */
        val count: Int get() = if (Util.self().gender == 1) 3 else 4
    }
}
