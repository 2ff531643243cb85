package zyx.unico.sdk.main.live

import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.live.LiveRoomInfo
import zyx.unico.sdk.main.personal.account.HeartbeatMode
import zyx.unico.sdk.main.personal.account.OnlineHeartbeatHelper
import zyx.unico.sdk.sdk.rong.RongIMManager2
import zyx.unico.sdk.tools.Util

/** The live room the user is in (null when none) and the faces its camera sees. */
object LiveController {

    val roomInfo = MutableLiveData<LiveRoomInfo?>()

    fun getFaceCount() = 0

    /** The beauty level (0-100) the camera's renderer applies, kept across starts. */
    fun showBeautySettingDialog() {
        val activity = Activities.get().top ?: return
        val bar = SeekBar(activity).apply { progress = Util.spReadInt("beautyLevel", 50) }
        AlertDialog.Builder(activity).setTitle("美颜").setView(bar)
            .setPositiveButton("确定") { _, _ -> Util.spWrite("beautyLevel", bar.progress) }.show()
    }

    /**
     * Opens the anchor's room on the server; the room it answers is the one the user is now in: its
     * chat room is joined and the heartbeat tells the server the anchor is live.
     */
    fun anchorStartLive() {
        api2.anchorStartLive(object : ApiRespListener<LiveRoomInfo>() {
            override fun onSuccess(t: LiveRoomInfo?) {
                roomInfo.value = t
                t?.roomNo?.takeIf { it.isNotEmpty() }?.let { RongIMManager2.joinChatRoom(it) }
                OnlineHeartbeatHelper.updateHeartbeatMode(HeartbeatMode.LivingAnchor)
            }
        })
    }

    /** Ends the user's room, if any, on the server and leaves its chat room. */
    fun anchorEndLive() {
        val room = roomInfo.value ?: return
        roomInfo.value = null
        room.roomNo?.takeIf { it.isNotEmpty() }?.let { RongIMManager2.exitChatRoom(it) }
        OnlineHeartbeatHelper.updateHeartbeatMode(HeartbeatMode.Normal)
        api2.anchorEndLive(room.roomNo, object : ApiRespListener<Any>() {})
    }
}
