/*
 * Shows one HomeFriendsBean as a face-style card with an avatar, a VIP-coloured name, an
 * age·job·mood line and a picture count, and handles taps on the card, the video button and the
 * letter button. bind stores the item in itemView.tag, and the listeners from init read it back at
 * click time. Each listener first logs an analytics event carrying the signed-in user's id.
 * requestChatUp wraps the chatUp call in a loading dialog and on success logs an event, broadcasts
 * a local refresh with the member id and shows a toast.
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
import zyx.unico.sdk.databinding.ItemBoySeeGirlFaceBinding
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.makefriends.ItemType
import zyx.unico.sdk.main.personal.profile.UserInfoSpanUtil.appendFlagSpan
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewUtil.Companion.load
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.tools.VipUtil
import zyx.unico.sdk.widgets.Spanny
import zyx.unico.sdk.widgets.dialog.loading.LoadingDialog

class BoySeeGirlFaceViewHolder(parent: ViewGroup, val viewType: Int, private val binding: ItemBoySeeGirlFaceBinding = ItemBoySeeGirlFaceBinding.inflate(
    LayoutInflater.from(parent.context), parent, false
)): RecyclerView.ViewHolder(binding.root) {
    /**
     * Maps the holder's viewType to a short label, with one fallback label for any value outside
     * the five listed ItemType constants.
     */
    private fun getViewTypeDesc() = when(viewType) {
        ItemType.boySeeGirlFace -> "颜值"
        ItemType.boySeeGirlNew -> "新人"
        ItemType.boySeeGirlTalked -> "聊过"
        ItemType.boySeeGirlRecommend -> "推荐"
        ItemType.boySeeGirl -> "在线"
        else -> "未知"
    }

    init {
        // The profile opens with the tag's memberId, which is null when no item has been bound
        // yet.
        binding.item.setOnClickCallback {
            DataRangerHelper.analytics("homeBeautyFaceInfo", hashMapOf("id" to Util.self().id.toString()))
            UserInfoNewActivity.start(it.context, (itemView.tag as? HomeFriendsBean)?.memberId)
        }

        binding.videoButton.setOnClickCallback {
            DataRangerHelper.analytics("homeBeautyFaceVideo", hashMapOf("id" to Util.self().id.toString()))
            val id = (itemView.tag as? HomeFriendsBean)?.memberId
            // The invite is skipped when there is no bound member id. The activity is resolved
            // from the clicked view, and the fixed arguments 2 and 0 are passed along with the id.
            if (id != null) T1v1Activity.startToInvite(it.getFragmentActivity(), id, 2, 0)
        }

        binding.letterButton.setOnClickCallback {
            DataRangerHelper.analytics("homeBeautyFaceChat", hashMapOf("id" to Util.self().id.toString()))
            (itemView.tag as? HomeFriendsBean)?.let {
                ConversationActivity.startPrivateChat(itemView.context,  it.memberId, it.nickName)
            }
        }
    }

    fun bind(item: HomeFriendsBean) {
        itemView.tag = item
        binding.imgFriendsGirlHead.load(item.profilePicture)
        binding.txtFriendsGirlName.text = Spanny().append(item.nickName).append(" ").appendFlagSpan(binding.txtFriendsGirlName.context, item.chatFlagText)
        // VipUtil picks the name colour from vipFlag. It runs on every bind, after the name text
        // is set.
        VipUtil.setVipPrivilegeNameColor(item.vipFlag, binding.txtFriendsGirlName)
        binding.baseText.text = "${item.age}·${item.job}·${item.moodState}"
        // The count badge is hidden when picCount is null or zero. For example, 0 gives GONE, and
        // 5 gives VISIBLE with the text 5.
        binding.facePicCount.visibility = if (Util.isNullOrZero(item.picCount)) View.GONE else View.VISIBLE
        binding.facePicCount.text = item.picCount.toString()
        setChatUpIcon(item)
    }

    private fun setChatUpIcon(item: HomeFriendsBean) {
        // Only pure mode shows the letter button. Otherwise the card offers just the profile and
        // video taps.
        if (AppUpdateUtil.appPureMode)
            binding.letterButton.visibility = View.VISIBLE
        else
            binding.letterButton.visibility = View.GONE
    }

    private fun requestChatUp(context: Context?, service: ApiService2, memberId: Int?) {
        // A missing context or member id returns before any dialog or request.
        if (context == null) return
        if (memberId == null) return
        val loading = LoadingDialog.Builder(context).create()
        loading.show()
        service.chatUp(memberId,object : ApiRespListener<Any>(){
            override fun onSuccess(t: Any?) {
                loading.dismiss()
                DataRangerHelper.analytics("chatup")
                // The application context keeps the broadcast independent of this row's views, and
                // receivers get the member id under the key memberId.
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
