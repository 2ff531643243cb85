/*
 * Sends periodic "active" reports to the server while a user with gender 1 or 2 is signed in, and
 * keeps a device-to-server clock offset taken from the replies. onStart schedules a message on a
 * main-looper handler; when it fires, heartbeat posts a request and onStart reschedules, every 6 s
 * in Normal mode and every 3 s in any other mode. Only one request is in flight at a time: each
 * gets an increasing tag, and a newer request, a mode change or onStop cancels the older one. A
 * reply is applied only if it matches the current tag and mode and is no older than the last
 * accepted reply. An applied reply updates the offset, may switch the mode to the call mode, and
 * is passed raw to the registered listeners.
 */
package zyx.unico.sdk.main.personal.account

import android.os.Handler
import android.os.Looper

import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester

import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.hearbeat.HeartbeatInfo
import zyx.unico.sdk.bean.hearbeat.RespHeartbeatInfo
import zyx.unico.sdk.main.live.LiveController
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.logger.LogRecordUtil

object OnlineHeartbeatHelper {

    private const val msgAutoBeatTask = 399

    /**
     * Increases with each request; its value forms the cancel tag "heartBeatTag-<idx>".
     */
    private var requestIdx = 0
    /**
     * Index of the in-flight request, or null when none is pending.
     */
    private var requestingTag: Int? = null
    /**
     * Device time minus server time from the last accepted reply; it is 0 until the first reply
     * arrives.
     */
    private var timeOffset = 0L

    /**
     * Starts at 0, so the first response is taken whatever the device clock says; later ones must
     * not be older than the last accepted.
     */
    private var prevHeartBeatResponseTimeMs: Long = 0L
    private var prevHeartBeatRequestTimeMs: Long = 0L

    val lastHeartbeatServerRespTimestamp: Long
        get() = prevHeartBeatResponseTimeMs

    // 仅性别为1或2的用户发送心跳
    private val invokable: Boolean
        get() = AppUserController.self()?.gender == 1 || AppUserController.self()?.gender == 2

    private var mode = HeartbeatMode.Normal
    val heartMode: HeartbeatMode get() = mode

    private val handler = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(msg.what)
        when (msg.what) {
            msgAutoBeatTask -> {
                if (invokable) {
                    heartbeat()
                    // Rescheduling after each send keeps the loop going; once invokable turns
                    // false, the loop stops until onStart is called again.
                    OnlineHeartbeatHelper.onStart()
                }
            }
        }
        true
    }

    fun onStart() {
        if (!invokable) {
            return
        }

        // Replaces any pending beat, so repeated calls only push the next beat back by one full
        // interval.
        handler.removeMessages(msgAutoBeatTask)
        handler.sendEmptyMessageDelayed(msgAutoBeatTask, beatInterval())
    }

    fun onStop() {
        handler.removeMessages(msgAutoBeatTask)
        // The in-flight request is cancelled, so a late reply cannot be applied after logout.
        cancelHeartbeat(requestingTag, "停止(退出登录)")
    }

    fun updateHeartbeatMode(mode: HeartbeatMode) {
        if (!invokable) {
            return
        }

        // The invokable check comes before this main-thread requirement, so a user without gender
        // 1 or 2 returns early from any thread.
        require(Util.isMainThread())
        if (OnlineHeartbeatHelper.mode != mode) {
            LogRecordUtil.record("appLog1v1", "心跳模式变化 ${OnlineHeartbeatHelper.mode} >to> $mode")
            OnlineHeartbeatHelper.mode = mode
            cancelHeartbeat(requestingTag, "心跳切换模式")
            handler.removeMessages(msgAutoBeatTask)
            // After a mode change the next beat fires in 1 s; the following beats use the new
            // interval, for example 3 s for T1v1Calling.
            handler.sendEmptyMessageDelayed(msgAutoBeatTask, 1_000L)
        }
    }

    /**
     * Listeners are kept in a set, so adding the same lambda instance twice registers it once, and
     * removal needs that same instance.
     */
    private val handlerListeners = HashSet<(resp: String) -> Unit>()
    fun registerHeartBeatResponseListener(listener: (resp: String) -> Unit) {
        handlerListeners.add(listener)
    }

    fun unRegisterHeartBeatResponseListener(listener: (resp: String) -> Unit) {
        handlerListeners.remove(listener)
    }

    private fun beatInterval(): Long {
        return when (mode) {
            HeartbeatMode.Normal -> 6_000L
            HeartbeatMode.T1v1Calling,
            HeartbeatMode.T1v1ReceiverMatching,
            HeartbeatMode.T1v1SenderFateMatching,
            HeartbeatMode.LivingAnchor,
            HeartbeatMode.LivingUser,
            HeartbeatMode.TpRoom -> 3_000L
        }
    }

    private fun cancelHeartbeat(tagId: Int?, desc: String) {
        if (tagId != null) {
            require(Util.isMainThread())
            // The cancel tag must match the tag given to post for this index.
            Requester.cancelAll("heartBeatTag-${tagId}")
            requestingTag = null
            LogRecordUtil.record("appLog1v1", "心跳请求取消 $tagId [原因:$desc]")
        }
    }

    private fun heartbeat() {
        if (!invokable) {
            return
        }

        require(Util.isMainThread())

        cancelHeartbeat(requestingTag, "即将发起下一个请求")
        // Example: the first request takes index 0 with tag "heartBeatTag-0", and requestIdx
        // becomes 1.
        val myRequestIdx = requestIdx++
        requestingTag = myRequestIdx

        // The mode is captured at send time, so the reply can be checked against a mode change
        // made while it was in flight.
        val myMode = mode.value

        LogRecordUtil.record("appLog1v1", "心跳请求发起 [模式:$myMode] $myRequestIdx [callbackSize#${handlerListeners.size}]")
        Requester
            .post("notice/member/reportActive", "heartBeatTag-$myRequestIdx")
            .addParam("appIsBackground", if (App.getInstance().appIsBackground.value == true) "1" else "0")
            .addParam("busType", myMode)
            .addParam("faceCount", if (myMode == HeartbeatMode.LivingAnchor.value) LiveController.getFaceCount().toString() else null)
            .addParam("anchorId", LiveController.roomInfo.value?.anchorInfo?.id)
            .start(RespHeartbeatInfo::class.java) {
                if (it.requestErrorCode == ErrorCode.NO_ERROR) {
                    // A reply from a superseded request is ignored.
                    if (requestingTag != myRequestIdx) {
                        return@start
                    }
                    requestingTag = null

                    if (mode.value != myMode) {
                        return@start
                    }

                    if (it.parsedData.requestTime < prevHeartBeatRequestTimeMs) {
                        return@start
                    }

                    // Example: if the last accepted serverTime is 1000, a reply carrying 990 is
                    // discarded.
                    if (it.parsedData.serverTime < prevHeartBeatResponseTimeMs) {
                        return@start
                    }

                    prevHeartBeatRequestTimeMs = it.parsedData.requestTime
                    prevHeartBeatResponseTimeMs = it.parsedData.serverTime

                    syncServerTimeOffset(it.parsedData.serverTime)

                    it.parsedData.data?.let { t ->
                        processState(t)
                    }

                    for (l in handlerListeners) {
                        l.invoke(it.responseData)
                    }
                }
            }
    }

    private fun processState(t: HeartbeatInfo) {
        // Only the value 1 changes the mode, and only to T1v1Calling; processState never switches
        // the mode back.
        t.isCalling()?.let {
            if (it == 1) {
                updateHeartbeatMode(HeartbeatMode.T1v1Calling)
            }
        }
    }

    fun getCurrServerTime(): Long {
        // Example: if the device clock reads 10_000 and the server sent 9_400, the offset is 600,
        // so a later device time of 12_000 yields 11_400.
        return System.currentTimeMillis() - timeOffset
    }

    private fun syncServerTimeOffset(serverTime: Long) {
        timeOffset = System.currentTimeMillis() - serverTime
    }
}
