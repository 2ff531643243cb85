/*
 * Renders one recommended member as a RecyclerView row and routes its taps to the profile page, a
 * greeting request, private chat or a video invite. bind stores the HomeFriendsBean in
 * itemView.tag and then fills the avatar, the name spans, the tags and the buttons. The click
 * listeners from init read that tag back at tap time, so they act on whichever item was bound
 * last. setChatUpIcon picks which of the greeting and letter buttons shows and registers or
 * unregisters the row with MakeFriendsHelper. A greeting goes through requestChatUp, which shows a
 * loading dialog, calls chatUp and on success broadcasts a refresh.
 */
package zyx.unico.sdk.main.makefriends.viewholders

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.text.DecimalFormat

import zyx.unico.sdk.R
import zyx.unico.sdk.basic.LoadImage
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.ApiService2
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.basic.dp
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.databinding.ItemBoySeeGirlBinding
import zyx.unico.sdk.main.chatup.ChatupHelper
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.makefriends.ItemType
import zyx.unico.sdk.main.makefriends.MakeFriendsHelper
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.profile.UserInfoSpanUtil
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.tools.VipUtil
import zyx.unico.sdk.widgets.Spanny
import zyx.unico.sdk.widgets.VerticalImageSpan
import zyx.unico.sdk.widgets.dialog.loading.LoadingDialog

/**
 * The parent is used only to inflate a default binding that is not attached to it; viewType
 * selects the analytics label.
 */
class BoySeeGirlViewHolder(
    parent: ViewGroup,
    val viewType: Int,
    val binding: ItemBoySeeGirlBinding = ItemBoySeeGirlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Maps viewType to the label sent as "type" with the chatUpHomeBoy event; any unmatched type
     * falls back to "未知".
     */
    private val viewTypeDesc: String
        get() {
            return when(viewType) {
                ItemType.boySeeGirlFace -> "颜值"
                ItemType.boySeeGirlNew -> "新人"
                ItemType.boySeeGirlTalked -> "聊过"
                ItemType.boySeeGirlRecommend -> "推荐"
                ItemType.boySeeGirl -> "在线"
                else -> {
                    "未知"
                }
            }
        }

    init {
        // Listeners are set once per holder, not per bind; with no HomeFriendsBean in the tag this
        // passes a null memberId, while the other buttons do nothing.
        itemView.setOnClickCallback {
            val context = it.context
            UserInfoNewActivity.start(context, (itemView.tag as? HomeFriendsBean)?.memberId)
        }

        binding.chatUpButton.setOnClickCallback {
            // The event is logged before the tag is checked, so it is recorded even when no item
            // is bound.
            DataRangerHelper.analytics("chatUpHomeBoy", HashMap<String, String>().apply {
                put("type", viewTypeDesc)
                put("id", Util.self().id.toString())
            })
            (itemView.tag as? HomeFriendsBean)?.run { boyChatUp(this) }
        }

        binding.letterButton.setOnClickCallback {
            (itemView.tag as? HomeFriendsBean)?.run {
                ConversationActivity.startPrivateChat(it.context, memberId, nickName)
            }
        }

        binding.videoButton.setOnClickCallback {
            DataRangerHelper.analytics("homeVideoClick", HashMap<String, String>().apply {
                put("time", System.currentTimeMillis().toString())
                put("id", Util.self().id.toString())
            })
            (itemView.tag as? HomeFriendsBean)?.run {
                // getFragmentActivity resolves the host activity from the tapped view.
                T1v1Activity.startToInvite(it.getFragmentActivity(), memberId, 2, 0)
            }
        }
    }

    fun bind(item: HomeFriendsBean) {
        // The tag must hold the current item, because every click listener reads it instead of a
        // captured reference.
        itemView.setTag(item)
        // When profilePicture is null the avatar view is left untouched.
        item.profilePicture?.let {
            LoadImage.with(binding.imgFriendsGirlHead)
                .from(it)
                .resize(85.dp)
                .placeHolder(R.drawable.shape_f2f3fe_7)
                .roundedCorners(7.dp)
                .to(binding.imgFriendsGirlHead)
        }

        //视频按钮显示
        if (AppConfigs.get().homeVideoButtonEnable) {
            binding.chatUpButton.setImageResource(R.mipmap.home_chatup_icon_2)
            binding.letterButton.setImageResource(R.mipmap.home_letter_icon_2)
            binding.videoButton.visibility = View.VISIBLE
        } else {
            binding.chatUpButton.setImageResource(R.mipmap.home_chatup_icon_2)
            binding.letterButton.setImageResource(R.mipmap.home_letter_icon_2)
            binding.videoButton.visibility = View.GONE
        }

        // Only vipFlag values above 2 add the privilege icon span; a value of 2 still reaches
        // setVipPrivilegeNameColor but gets no icon.
        val vipOpening = item.vipFlag > 2
        VipUtil.setVipPrivilegeNameColor(item.vipFlag, binding.txtFriendsGirlName)
        binding.txtFriendsGirlName.text = Spanny().apply {
            append(item.nickName ?: "")
            append(" ")

            // The noble badge needs a positive level and a non-null bitmap; the bracketed text
            // only supplies characters for the image span to cover.
            if (item.nobleLevel != null && item.nobleLevel > 0) {
                val nobleBitmap = UserInfoSpanUtil.provideUserVipLvSpan(item.nobleLevel)
                if (nobleBitmap != null) {
                    append("[noble${item.nobleLevel}]", VerticalImageSpan(binding.txtFriendsGirlName.context, nobleBitmap))
                    append(" ")
                }
            }

            // realPersonStatus 为 1 表示真人
            if (item.realPersonStatus == 1)
            // This if has no braces, so only this single append depends on realPersonStatus being
            // 1.
            append("[real]", VerticalImageSpan(binding.txtFriendsGirlName.context, UserInfoSpanUtil.provideRealPersonSpan()))

            if (vipOpening) {
                append(" ")
                VipUtil.setVipPrivilegeIconSpan(
                    this,
                    item.vipFlag,
                    binding.txtFriendsGirlName
                )
            }
        }

        // 服务器传递的ChatFlag字段显示处理
        binding.chatFlag.text = with(UserInfoSpanUtil) { Spanny().appendFlagSpan(
            binding.txtFriendsGirlName.context,
            item.chatFlagText, false
        ) }
        // The flag span is built even for null or empty text; this visibility check hides the view
        // in that case.
        binding.chatFlag.visibility = if (!item.chatFlagText.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.userPosition.visibility = View.VISIBLE
        binding.userPosition.text = item.memberDescribe ?: ""

        // Example: age 22, height 165, moodState "保密", job "设计" gives "22岁 | 165cm | 设计"; null,
        // empty, zero-height and "保密" parts are skipped.
        val signature = Spanny().append("${item.age}岁")
        item.height?.run { if (this > 0) signature.append(" | ${this}cm") }
        item.moodState?.run { if (isNotEmpty() && this != "保密") signature.append(" | ${this}") }
        item.job?.run { if (isNotEmpty() && this != "保密") signature.append(" | ${this}") }
        binding.txtSignature.visibility = View.VISIBLE
        binding.txtSignature.text = signature

        setChatUpIcon(item)

        // Any non-zero onlineStatus shows the indicator.
        binding.onlineStatus.visibility = if (item.onlineStatus != 0) View.VISIBLE else View.GONE

        Glide.with(binding.floatTip.context)
            .load("https://static.cdn.example/make_friends_float_tip.webp")
            .into(binding.floatTip)

        //判断是否显示下划线
        binding.underLine.visibility = if (AppUserController.isXHL()) View.VISIBLE else View.GONE
    }

    /**
     * Takes metres: 800 gives "<1000米", 2500 gives "2.5公里" through one-decimal formatting, and
     * anything above 100000, or NaN, gives ">100公里".
     */
    private fun positionCompany(distance: Double): String {
        return when {
            distance < 1000 -> {
                "<1000米"
            }
            distance in 1000.0..100000.0 -> {
                DecimalFormat("0.0").format(distance / 1000) + "公里"
            } else -> {
                ">100公里"
            }
        }
    }

    private fun setChatUpIcon(item: HomeFriendsBean) {
        // 内存标记或服务器判断是否显示私信按钮
        val chatUpStatus = if (ChatupHelper.isMarkHide(item.memberId)) 2 else item.chatUpStatus
        // Any non-zero status hides the greeting button and shows the letter button in its place.
        val isHide = chatUpStatus != 0
        binding.chatUpButton.visibility = if (isHide) View.GONE else View.VISIBLE
        binding.letterButton.visibility = if (isHide) View.VISIBLE else View.GONE
        // Pure mode overrides the status and always shows only the letter button.
        if (AppUpdateUtil.appPureMode) {
            binding.chatUpButton.visibility = View.GONE
            binding.letterButton.visibility = View.VISIBLE
        }
        // The row is registered with MakeFriendsHelper only while its greeting button is visible,
        // so hidden buttons are dropped from its tracking.
        if (binding.chatUpButton.visibility == View.VISIBLE) MakeFriendsHelper.onViewAttachedToWindow(this)
        else MakeFriendsHelper.onViewDetachedFromWindow(this)
    }

    private fun requestChatUp(holder: BoySeeGirlViewHolder, context: Context?, service: ApiService2, memberId: Int?) {
        // Returns before any dialog is created if either context or memberId is null.
        context ?: return
        memberId ?: return
        val dialog = LoadingDialog.Builder(context).create().apply { show() }
        // The dialog is dismissed in both callbacks, so a finished request never leaves it
        // showing.
        service.chatUp(memberId, object : ApiRespListener<Any>() {
            override fun onSuccess(t: Any) {
                dialog.dismiss()
                DataRangerHelper.analytics("chatup")
                // The app-wide broadcast carries the greeted memberId so listening lists can
                // refresh that entry.
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("actionChatupHomeRefresh").putExtra("memberId", memberId))
                // Unregisters the row after a successful greeting, as setChatUpIcon does when the
                // button is hidden.
                MakeFriendsHelper.onViewDetachedFromWindow(holder)
                Util.showToast("聊天成功")
            }

            override fun onFailure(e: Throwable) {
                dialog.dismiss()
                // After dismissing, failure handling is left to the base ApiRespListener.
                super.onFailure(e)
            }
        })
    }

    // 打招呼
    private fun boyChatUp(data: HomeFriendsBean) {
        // The API instance and context both come from this row's itemView.
        requestChatUp(this, itemView.context, itemView.getApi2(), data.memberId)
    }
}
