/*
 * Sends chat-up requests to other members and reacts to the server's result codes. It also keeps a
 * short-lived set of user ids that were just greeted, so callers can hide them. sendQuickChatUp
 * posts the request, shows a toast, marks the member on codes 0 and 20003, and reports success
 * through the callback. It then always passes the code to processChatUpError. That method shows
 * dialogs, writes the chat-up content into the local conversation, or retries through the quick or
 * dialog path, depending on the code.
 */
package zyx.unico.sdk.main.chatup

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bytedance.applog.tracker.Tracker
import com.jiandanlangman.requester.Requester
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import java.io.File
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.bean.chatup.ChatupBean
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.letter.template.CommonTextMessage
import zyx.unico.sdk.main.letter.template.CustomImageMessage
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.main.personal.newguide.GirlNewGuideDialogFragment
import zyx.unico.sdk.sdk.rong.RongIMMessageSender
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.DownloadUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.dialog.AlertDialogX

object ChatupHelper {
    /**
     * The configured value is multiplied by 1000, so it is taken as seconds (30 becomes 30000 ms).
     * Being lazy, it is read once on first use, and later config changes are not seen.
     */
    private val sysHideTime: Long by lazy { AppConfigs.get().chatUpHideTime * 1000L }
    /**
     * Holds ids marked by mark; each entry is dropped by the handler when its delay ends.
     */
    private val hiddenUserIds = HashSet<Int>()
    /**
     * Each delayed message uses the user id as its what value, so handling it removes exactly that
     * id from the set.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        hiddenUserIds.remove(it.what)
        true
    }

    fun mark(uId: Int) {
        // A configured time of zero turns hiding off, so nothing is added to hiddenUserIds.
        if (sysHideTime == 0L) return
        // Cancelling the pending removal restarts the timer. With a 30 s setting, marks at 0 s and
        // 10 s keep the id hidden until 40 s.
        handler.removeMessages(uId)
        hiddenUserIds.add(uId)
        handler.sendEmptyMessageDelayed(uId, sysHideTime)
    }

    /**
     * True only between a mark and its delayed removal; always false when the hide time is zero.
     */
    fun isMarkHide(uId: Int): Boolean {
        return hiddenUserIds.contains(uId)
    }

    /**
     * 是否快捷打招呼
     */
    fun isQuickChatUp(selfUserInfo: SelfUserInfo): Boolean {
        // All three must hold: vipFlag of 3 or more, the enable flag equal to 1, and non-null
        // quick chat-up info.
        return selfUserInfo.vipFlag > 2 && selfUserInfo.quickChatUpEnable == 1 && selfUserInfo.quickChatUpInfo != null
    }

    /**
     * A null chatup returns at once without calling the callback. chatVersion is always sent as 0.
     */
    fun sendQuickChatUp(chatup: ChatupBean?, chatSource: Int, memberId: Int, callback: (Boolean) -> Unit) {
        if (chatup == null) return
        Requester.post("privateChat/anchorChatUp", this)
            .addParam("chatSource", chatSource)
            .addParam("chatVersion", 0)
            .addParam("chatMemberId", memberId)
            .addParam("chatUpId", chatup.chatUpId)
            .start(BaseResponseBean::class.java) {
                // Codes 0 and 20003 both count as success and mark the member as hidden. Only code
                // 0 sends the analytics event and the fixed toast; 20003 shows the server's
                // message.
                if (it.parsedData.code == 20003
                    || it.parsedData.code == 0
                ) {
                    if (it.parsedData.code == 0) {
                        val map = HashMap<String, String>()
                        map["gender"] = Util.self().gender.toString()
                        map["chatSource"] = chatSource.toString()
                        DataRangerHelper.analytics("chatup", map)
                        Util.showToast("聊天成功~")
                    } else {
                        Util.showToast(it.parsedData.message)
                    }
                    mark(memberId)
                    callback.invoke(true)
                } else {
                    // Code 20011 reports success but does not mark the member. Code 4029 reports
                    // failure with a string resource toast, and every other code reports failure
                    // silently.
                    if (it.parsedData.code == 20011) {
                        Util.showToast("聊天成功~")
                        callback.invoke(true)
                    } else if (it.parsedData.code == 4029) {
                        Util.showToast(Util.getString(R.string.onlineInvisibleEnableToast))
                        callback.invoke(false)
                    } else {
                        callback.invoke(false)
                    }
                }
                // Runs after the callback for every code, so codes 20005, 20009, 20010 and 20011
                // get their extra handling here.
                processChatUpError(it.parsedData.code, memberId, chatup)
            }
    }

    /**
     * Needs a foreground activity. If there is none, nothing happens for any code, including the
     * local message inserts for 20011.
     */
    fun processChatUpError(code: Int, memberId: Int?, chatUpBean: ChatupBean? = null) {
        val top = Activities.get().top ?: return
        when (code) {
            20009 -> {
                AlertDialogX.Builder(top)
                    .setMessage("当前剩余聊天数量不足")
                    .setPositiveButton(
                        "完成新人任务，秒得聊天数量",
                        { dialog, which ->
                            Tracker.onClick(dialog, which)
                            // Only gender 2 opens the guide; for other users the button does
                            // nothing beyond the click tracking.
                            if (Util.self().gender == 2) {
                                GirlNewGuideDialogFragment.newInstance().show(top.supportFragmentManager)
                            }
                        }
                    )
                    .create().show()
            }
            20010 -> {
                AlertDialogX.Builder(top)
                    .setMessage("当前剩余聊天数量不足")
                    .setPositiveButton(
                        "如何提升聊天数量？",
                        { dialog, which ->
                            Tracker.onClick(dialog, which)
                            WebJSActivity.start(top, Constants.urlHeartLevel, "心动等级")
                        }
                    )
                    .create().show()
            }
            20011 -> {
                // Insert the chat-up content locally as already-sent messages
                if (chatUpBean != null && chatUpBean.chatContent.isNullOrEmpty().not() && chatUpBean.chatType == 2) {
                    val message = CommonTextMessage(chatUpBean.chatContent)
                    RongIMMessageSender.insertOutgoingMessage(
                        Conversation.ConversationType.PRIVATE,
                        memberId ?: 0,
                        Message.SentStatus.SENT,
                        message
                    ) {}
                }
                // The same URL is passed as both image arguments.
                if (chatUpBean != null && chatUpBean.imgUrl.isNullOrEmpty().not()) {
                    val message = CustomImageMessage(
                        chatUpBean.imgUrl,
                        chatUpBean.imgUrl,
                        chatUpBean.width,
                        chatUpBean.height,
                        System.currentTimeMillis().toInt(),
                        0
                    )
                    RongIMMessageSender.insertOutgoingMessage(
                        Conversation.ConversationType.PRIVATE,
                        memberId ?: 0,
                        Message.SentStatus.SENT,
                        message
                    ) {}
                }
                if (chatUpBean != null && chatUpBean.videoUrl.isNullOrEmpty().not()) {
                    val message = CustomVideoMessage(
                        chatUpBean.videoUrl,
                        chatUpBean.width,
                        chatUpBean.height,
                        System.currentTimeMillis().toInt(),
                        0,
                        0,
                        0
                    )
                    RongIMMessageSender.insertOutgoingMessage(
                        Conversation.ConversationType.PRIVATE,
                        memberId ?: 0,
                        Message.SentStatus.SENT,
                        message
                    ) {}
                }
                if (chatUpBean != null && chatUpBean.voiceUrl.isNullOrEmpty().not()) {
                    // The file goes in the app's external cache directory, named after the current
                    // user's id and the current time, so each call writes a new file.
                    val f = File(App.getInstance().externalCacheDir, "record_${Util.self().id}_${System.currentTimeMillis()}.aac")
                    // The voice message is inserted once the download has succeeded.
                    DownloadUtil.download(chatUpBean.voiceUrl, f) { status, progressing, total ->
                        if (status == DownloadUtil.Status.DOWNLOAD_SUCCESS) {
                            val message = HQVoiceMessage.obtain(
                                Uri.fromFile(f),
                                chatUpBean.voiceDuration
                            )
                            RongIMMessageSender.insertOutgoingMessage(
                                Conversation.ConversationType.PRIVATE,
                                memberId ?: 0,
                                Message.SentStatus.SENT,
                                message
                            ) {}
                        }
                    }
                }
            }
            // On this code the member is greeted again with chatSource 1, through the quick
            // request if allowed, otherwise through ChatupDialog. A null memberId skips both.
            20005 -> {
                if (memberId != null) {
                    if (isQuickChatUp(Util.self())) {
                        sendQuickChatUp(chatUpBean, 1, memberId) {
                            if (it) {
                                // On success, a local broadcast carrying the member id tells
                                // listeners to refresh the chat-up home list.
                                LocalBroadcastManager.getInstance(Util.getAppContext()).sendBroadcast(Intent("actionChatupHomeRefresh").putExtra("memberId", memberId))
                            }
                        }
                    } else {
                        // ChatupDialog is shown on the top activity; its boolean result drives the
                        // same refresh broadcast as the quick path.
                        ChatupDialog(top, 1).show(memberId) {
                            if (it) {
                                LocalBroadcastManager.getInstance(Util.getAppContext()).sendBroadcast(Intent("actionChatupHomeRefresh").putExtra("memberId", memberId))
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

}
