/*
 * Overlays a private chat screen with the peer's top tip, unread-user strip, banners and
 * relationship animation, and keeps the host chat list's bottom margin and padding in step with
 * the quick-reply and free-tip state. The peer id comes from the arguments that newInstance sets.
 * Activity-scoped view models carry peer details, title height, background and keyboard offsets
 * between this layer and the rest of the screen. onViewCreated registers an IM event callback and
 * a local broadcast receiver and wires the observers; onDestroyView unregisters both and drops the
 * binding. onResume re-requests peer details every time the fragment resumes.
 */
package zyx.unico.sdk.main.letter.privatechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.conversation.PrivateDetailBean
import zyx.unico.sdk.databinding.FragmentPrivateChatFloatLayerBinding
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.letter.ConversationViewModel
import zyx.unico.sdk.main.letter.UserLevelDialog
import zyx.unico.sdk.main.letter.panel.ConversationKeyboardViewModel
import zyx.unico.sdk.main.letter.widgets.BoyQuickReplyView
import zyx.unico.sdk.main.personal.edit.UserEditAliasController
import zyx.unico.sdk.sdk.rong.msg.IMMessageHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.db.AppDatabaseHelper

class PrivateChatFloatLayerFragment : PureBaseFragment() {

    private var privateDetailBean: PrivateDetailBean? = null
    private var innerBinding: FragmentPrivateChatFloatLayerBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView; posted callbacks go through
     * innerBinding instead.
     */
    private val binding: FragmentPrivateChatFloatLayerBinding
        get() = innerBinding!!
    private val frameViewModel by activityViewModels<ConversationViewModel>()
    private val viewModel by activityViewModels<PrivateChatViewModel>()
    /**
     * Read lazily, and throws if the fragment was built without the MEMBER_ID argument, so create
     * it through newInstance.
     */
    private val memberId by lazy { arguments?.getInt(MEMBER_ID)!! } // 对方用户id
    private val keyboardViewModel: ConversationKeyboardViewModel by activityViewModels()
    /**
     * Looks the host activity's message list up by id in the window's decor view, giving null when
     * the fragment has no activity or the lookup finds nothing.
     */
    private val listView: ListView?
        get() {
            activity?.window?.decorView?.apply {
                return findViewById(R.id.rc_list)
            }
            return null
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses an existing binding if present; onDestroyView clears it, so a fresh view is
        // normally inflated.
        innerBinding ?: FragmentPrivateChatFloatLayerBinding.inflate(inflater, container, false).also { innerBinding = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PrivateChatUtil.processTipRemind(this)
        // 注册私聊消息接收
        IMMessageHelper.registerMsgReceiver(imMsgReceiver)
        // 限时约会会话: 未手动置顶时取消置顶, 并移除限时约会标记
        AppDatabaseHelper.getInstance().apply {
            // When the local database holds a SuperFate record for this peer, the pin is cleared
            // unless a pin entry exists, and the record is then deleted.
            if (isSuperFateNotEmpty(memberId.toString())) {
                if (!isTopNotEmpty(memberId.toString())) {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, memberId.toString(), false, null)
                }
                delSuperFateMessageId(memberId.toString())
            }
        }
        // 注册相应广播
        LocalBroadcastManager.getInstance(Util.getAppContext()).registerReceiver(resultReceiver, IntentFilter().apply {
            addAction("actionUserFollow")
            addAction("actionUserOnlineInvisibleEnable")
            addAction("actionUserLetterBgChange")
        })
        // 昵称变更后,进行刷新相应数据
        UserEditAliasController.editAliasResult.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.refreshPrivateChatUserInfo(memberId)
                UserEditAliasController.clearAliasUpdatedFlag()
            }
        }
        binding.topContent.visibility = View.GONE
        binding.unreadLetterUserView.visibility = if (AppUpdateUtil.appPureMode) View.GONE else View.VISIBLE
        binding.unreadLetterUserView.setConversationMemberId(memberId.toString())
        // 根据快捷回复是否显示调整列表底部边距
        BoyQuickReplyView.quickReplyViewVisible.observe(viewLifecycleOwner) {
            listView?.run {
                val params = layoutParams as FrameLayout.LayoutParams
                // The bottom margin is 50dp while quick reply is shown and 0 otherwise, with null
                // counted as hidden.
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, if (it == true) Util.dpToPx(50) else 0)
                // The scroll is posted so it runs after the new layout params take effect,
                // targeting the last row.
                post { smoothScrollToPosition(Int.MAX_VALUE) }
                layoutParams = params
            }
        }
        // 免费消息提示
        PrivateChatFreeTipLayout.displayInfo.observe(viewLifecycleOwner) {
            // The padding equals the free tip's height when displayInfo is non-empty, else 0, and
            // the same value goes to the keyboard view model so both offsets agree.
            val bottomPadding = if (it.isNullOrEmpty().not()) binding.freeTip.viewHeight else 0
            listView?.run { setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding) }
            keyboardViewModel.notifyFreeTipHeight(bottomPadding)
        }
        // 适配顶部栏高度
        frameViewModel.topTitleHeight.observe(viewLifecycleOwner) { top ->
            binding.topContent.post { innerBinding?.topContent?.run { updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = top } } }
            // Posted so topContent has been measured, which places the unread strip below the tip:
            // a title height of 80px with a 40px tip gives a topMargin of 120px.
            binding.unreadLetterUserView.post { innerBinding?.unreadLetterUserView?.run { updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = binding.topContent.height + top } } }
        }
        // 顶部提示
        binding.topContent.visibility = View.INVISIBLE
        // 对方详情信息接收
        viewModel.privateDetail.observe(viewLifecycleOwner) {
            privateDetailBean = it
            // A topContent tag of "closedRemind" keeps the tip hidden even when the details carry
            // a tip.
            val isShow = it != null && it.conversationTip.isNullOrEmpty().not() && binding.topContent.tag != "closedRemind"
            binding.topTip.text = it?.conversationTip
            binding.topContent.visibility = if (isShow) View.VISIBLE else View.GONE
            // Reports the clip offset after layout, sending 0 when the tip is hidden and skipping
            // the call once the view is gone.
            binding.topContent.post { if(innerBinding!=null) frameViewModel.updateClipTop(if (isShow) binding.topContent.height else 0) }
            // Missing background fields fall back to an empty url and a value of 0.
            frameViewModel.setupBackground(Pair(it?.privateChatBackground ?: "", it?.privateChatBackgroundVague ?: 0))
            // userType 为 1 时不显示顶部横幅
            if (privateDetailBean?.userType != 1) {
                binding.conversationBanner.bind(3, memberId)
                binding.conversationBannerV2.bind(3, memberId)
            }
        }
        viewModel.requestSelfFreeVideoInformation()
        // 私聊礼物处理
        PrivateChatUtil.setupPrivateChatGift(this, activity, memberId)
        // Clearing the level info right after showing the dialog stops it from appearing again
        // when the observer re-attaches.
        PrivateChatUtil.userLevelShow.observe(viewLifecycleOwner) { if (it != null) UserLevelDialog(requireActivity()).show(privateDetailBean, memberId).also { PrivateChatUtil.updateUserLevelInfo(null) } }

    }

    override fun onResume() {
        super.onResume()
        viewModel.requestPrivateDetail(memberId)    // 进行数据刷新
    }

    /**
     * 消息接受处理
     */
    private val imMsgReceiver: (String, String) -> Unit by lazy {
        { event: String, data: String ->
            when (event) {
                "app:intimacyUpgrade" -> {
                    Util.fromJson(data, PrivateDetailBean::class.java)?.run {
                        // Events for other peers are ignored; inside run, memberId refers to the
                        // bean, so the fragment's id is qualified explicitly.
                        if (this@PrivateChatFloatLayerFragment.memberId == this.memberId) {
                            viewModel.requestPrivateDetail(memberId)
                            viewModel.refreshPrivateChatUserInfo(this@PrivateChatFloatLayerFragment.memberId)
                            // The callback may arrive off the main thread, so the animation is
                            // posted to the UI thread and skipped if the view was destroyed
                            // meanwhile.
                            Util.runOnUIThread { innerBinding?.relationshipAnim?.playAnim(this) }
                        }
                    }
                }
                "app:intimacyValueUpdate" -> {
                    Util.fromJson(data, PrivateDetailBean::class.java)?.run {
                        // A missing percent is treated as 0.
                        if (this@PrivateChatFloatLayerFragment.memberId == this.memberId) Util.runOnUIThread { viewModel.updatePrivateDetailPercent(this.intimacyPercent ?: 0f) }
                    }
                }
            }
        }
    }

    /**
     * 广播接收
     */
    private val resultReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Follow and invisibility changes both only refetch the peer's user info.
                if (intent.action == "actionUserFollow") viewModel.refreshPrivateChatUserInfo(memberId)
                if (intent.action == "actionUserOnlineInvisibleEnable") viewModel.refreshPrivateChatUserInfo(memberId)
                // A background change without a bgUrl extra is ignored.
                if (intent.action == "actionUserLetterBgChange") intent.getStringExtra("bgUrl")?.let { viewModel.updatePrivateDetailBackground(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both receivers are the same lazy instances registered in onViewCreated, so removal
        // matches registration.
        IMMessageHelper.unRegisterMsgReceiver(imMsgReceiver)
        LocalBroadcastManager.getInstance(Util.getAppContext()).unregisterReceiver(resultReceiver)
        innerBinding = null
    }

    companion object {

        private const val MEMBER_ID = "memberId"// 对方用户ID


        /**
         * Stores memberId in the arguments so it survives fragment recreation and is available to
         * the lazy memberId.
         */
        fun newInstance(memberId: Int) = PrivateChatFloatLayerFragment().apply { arguments = Bundle().also { it.putInt(MEMBER_ID, memberId) } }
    }

}
