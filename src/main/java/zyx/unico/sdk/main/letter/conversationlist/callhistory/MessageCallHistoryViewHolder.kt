/*
 * Renders one call-history row from a CallRecordInfo and wires up its avatar and call-back button.
 * bind stores the record in itemView.tag. The click handlers, registered once in init, read that
 * tag when clicked, so they act on whichever record was bound last. They do nothing before the
 * first bind or when memberId is null. A callType of 1 is shown and dialled as audio, and any
 * other value as video.
 */
package zyx.unico.sdk.main.letter.conversationlist.callhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.t1v1.CallRecordInfo
import zyx.unico.sdk.databinding.ItemMessageCallBinding
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.TimeDateUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.ViewUtil.Companion.loadThumbnails
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

class MessageCallHistoryViewHolder (parent: ViewGroup,
                                    callback: (tag: String, payload: Any?) -> Unit,
                                    private val binding: ItemMessageCallBinding = ItemMessageCallBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    : RecyclerView.ViewHolder(binding.root) {
    init {
        // The avatar opens the profile page of the bound record's member.
        binding.avatar.setOnClickCallback {
            (itemView.tag as? CallRecordInfo)?.memberId?.let { memberId ->
                UserInfoNewActivity.start(it.context, memberId)
            }
        }
        binding.button.setOnClickCallback {
            (itemView.tag as? CallRecordInfo)?.memberId?.let { memberId ->
                // call type 1 is audio, anything else (default 2) is video
                val type = (itemView.tag as? CallRecordInfo)?.callType ?: 2
                // For example, a null callType gives type 2, so the "msgCallVideo" event is logged
                // and a video invite is started.
                val event = if (type == 1) "msgCallAudio" else "msgCallVideo"
                DataRangerHelper.analytics(event, mapOf("id" to Util.self().id.toString()))
                // The invite uses the same type that picked the analytics event, so the logged
                // event and the call always agree.
                T1v1Activity.startToInvite(ViewUtil.getFragmentActivity(it), memberId, type, 0)
            }
        }
    }
    fun bind(item: CallRecordInfo) {
        // This must be set on every bind, because recycled holders would otherwise keep the
        // previous record and the click handlers would call the wrong member.
        itemView.tag = item
        binding.avatar.loadThumbnails(item.profilePicture, Util.dpToPx(58), transformation = ViewUtil.transformCropCircle)
        // A null inviteTime is formatted as 0 rather than skipped.
        binding.time.text = TimeDateUtil.timeDesc(item.inviteTime ?: 0, "MM-dd HH:mm:ss" )
        binding.nickname.text = item.nickName
        // Any callType other than 1, including null, takes the video branch.
        if (item.callType != 1) {
            binding.callType.setImageResource(
                if (item.callStatus == 1) R.mipmap.icon_video_normal_left
                else R.mipmap.icon_video_fail_left
            )
            // Only callStatus 1 shows a duration. callTime is divided by 1000 first, so 125000
            // becomes 125, and a null callTime becomes 0.
            if (item.callStatus != 1) binding.callTypeDesc.text = "视频未接听"
            else binding.callTypeDesc.text = TimeDateUtil.connectingTime((item.callTime ?: 0) / 1000)
            binding.button.text = "与TA视频"
        } else {
            binding.callType.setImageResource(
                if (item.callStatus == 1) R.mipmap.icon_audio_normal_left
                else R.mipmap.icon_audio_fail_left
            )
            if (item.callStatus != 1) binding.callTypeDesc.text = "语音未接听"
            else binding.callTypeDesc.text = TimeDateUtil.connectingTime((item.callTime ?: 0) / 1000)
            binding.button.text = "与TA语音"
        }
    }
}
