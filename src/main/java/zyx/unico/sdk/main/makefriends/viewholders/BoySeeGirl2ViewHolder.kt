/*
 * Shows one HomeFriendsBean as a list row and handles taps on the row, its chat-up button and its
 * letter button. bind stores the item in itemView.tag and fills the views. The listeners set up
 * once in init read that tag back at click time, so they follow whatever item a recycled holder
 * was last bound to. The chat-up path runs from boyChatUp to requestChatUp, which shows a loading
 * dialog around the chatUp call and on success logs an event, sends a local refresh broadcast and
 * shows a toast.
 */
package zyx.unico.sdk.main.makefriends.viewholders

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.ApiService2
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.databinding.ItemBoySeeGirl2Binding
import zyx.unico.sdk.main.chatup.ChatupHelper
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.UserInfoSpanUtil
import zyx.unico.sdk.main.personal.profile.UserInfoSpanUtil.appendFlagSpan
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.load
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.widgets.Spanny
import zyx.unico.sdk.widgets.VerticalImageSpan
import zyx.unico.sdk.widgets.dialog.loading.LoadingDialog

class BoySeeGirl2ViewHolder(parent: ViewGroup, val viewType: Int, private val binding: ItemBoySeeGirl2Binding = ItemBoySeeGirl2Binding.inflate(
    LayoutInflater.from(parent.context), parent, false
)): RecyclerView.ViewHolder(binding.root) {

    /**
     * The handlers never capture an item, and the safe cast to HomeFriendsBean makes both buttons
     * do nothing until bind has set the tag.
     */
    init {
        itemView.setOnClickCallback {
            UserInfoNewActivity.start(itemView.context, (it.tag as? HomeFriendsBean)?.memberId)
        }

        binding.chatUpButton.setOnClickCallback {
            (itemView.tag as? HomeFriendsBean)?.let { boyChatUp(it) }
        }

        binding.letterButton.setOnClickCallback {
            (itemView.tag as? HomeFriendsBean)?.let { ConversationActivity.startPrivateChat(itemView.context,  it.memberId, it.nickName)}
        }
    }

    fun bind(item: HomeFriendsBean) {
        itemView.tag = item
        binding.imgFriendsGirlHead.load(item.profilePicture)
        // The nickname is shortened by Util.ellipsizeEnd with a limit of 7 before the space and
        // chat flag span are appended.
        binding.txtFriendsGirlName.text = Spanny().append(Util.ellipsizeEnd(item.nickName, 7)).append(" ").appendFlagSpan(binding.txtFriendsGirlName.context, item.chatFlagText)

        binding.tvSexBoy.text = item.age.toString()
        // A fresh Spanny is assigned even when realPersonStatus is not 1, so a recycled row drops
        // the badge left by its previous item.
        binding.realTv.text = Spanny().apply {
            if (item.realPersonStatus == 1) {
                append("[real]", VerticalImageSpan(binding.realTv.context, UserInfoSpanUtil.provideRealPersonSpan()))
            }
        }

        binding.priceTv.text = "${item.videoPrice} 甜豆/分钟"
        binding.txtJianjie.text = item.memberDescribe
        setChatUpIcon(item)
    }

    private fun setChatUpIcon(item: HomeFriendsBean) {
        val hide = ChatupHelper.isMarkHide(item.memberId)
        // A member marked hidden by ChatupHelper is treated as status 2. Only status 0 shows the
        // chat-up button, and any other value shows the letter button. For example, chatUpStatus 0
        // unmarked gives chat-up, and the same item marked gives letter.
        val status = if (hide) 2 else item.chatUpStatus
        binding.chatUpButton.visibility = if (status == 0) View.VISIBLE else View.GONE
        binding.letterButton.visibility = if (status == 0) View.GONE else View.VISIBLE
        // Pure mode overrides the status choice and leaves only the letter button.
        if (AppUpdateUtil.appPureMode) {
            binding.chatUpButton.visibility = View.GONE
            binding.letterButton.visibility = View.VISIBLE
        }
    }

    private fun requestChatUp(context: Context?, service: ApiService2, memberId: Int?) {
        // A missing context or member id returns before the dialog is created, so nothing is shown
        // or sent.
        if (context == null) return
        if (memberId == null) return
        val loading = LoadingDialog.Builder(context).create()
        loading.show()
        service.chatUp(memberId,object : ApiRespListener<Any>(){
            override fun onSuccess(t: Any?) {
                loading.dismiss()
                DataRangerHelper.analytics("chatup")
                // The broadcast goes through the application context and carries the member id, so
                // receivers can refresh that member even after this row is recycled.
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("actionChatupHomeRefresh").putExtra("memberId", memberId))
                Util.showToast("聊天成功")
            }

            override fun onFailure(e: Throwable) {
                loading.dismiss()
                super.onFailure(e)
            }
        })
    }

    private fun boyChatUp(data: HomeFriendsBean?) = requestChatUp(itemView.context, itemView.getApi2(), data?.memberId)
}
