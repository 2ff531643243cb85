/*
 * Receives every IM message through RongIMManager2 and passes it to two kinds of receivers. Raw
 * receivers get each message's object name and its encoded content as JSON text. Live receivers
 * register with the types they want; a message is parsed through liveMessageTypes only if some
 * receiver wants its type, and the one parsed object goes to each of them. Both receiver lists are
 * copy-on-write, so registering during a dispatch is allowed.
 */
package zyx.unico.sdk.sdk.rong.msg

import io.rong.imlib.model.Message
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveApplyMicMessage
import zyx.unico.sdk.main.live.message.LiveBanSpeakMessage
import zyx.unico.sdk.main.live.message.LiveCancelAdminMessage
import zyx.unico.sdk.main.live.message.LiveCancelMuteMessage
import zyx.unico.sdk.main.live.message.LiveFansAdmissionMessage
import zyx.unico.sdk.main.live.message.LiveFollowAnchorMessage
import zyx.unico.sdk.main.live.message.LiveGameRewardMessage
import zyx.unico.sdk.main.live.message.LiveGiftMessage
import zyx.unico.sdk.main.live.message.LiveKickMessage
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.main.live.message.LiveTextMessage
import zyx.unico.sdk.sdk.rong.RongIMManager2

/**
 * Hands each arriving IM message on by its type ("app:intimacyUpgrade", "commonRoom:openPrize", ...):
 * msg receivers get the type and the JSON body; live receivers get the live-room messages of the
 * types they asked for, parsed.
 */
object IMMessageHelper {
    private val msgReceivers = CopyOnWriteArrayList<(String, String) -> Unit>()
    private val liveMessageReceivers = CopyOnWriteArrayList<Pair<(LiveMessage) -> Unit, Array<out String>>>()

    /** The live-room message types, each with the message it is parsed into. */
    val liveMessageTypes: Map<String, (JSONObject) -> LiveMessage> = mapOf(
        "liveRoom:text" to ::LiveTextMessage,
        "liveRoom:gameReward" to ::LiveGameRewardMessage,
        "liveRoom:applyMic" to ::LiveApplyMicMessage,
        "liveRoom:banSpeak" to ::LiveBanSpeakMessage,
        "liveRoom:cancelAdmin" to ::LiveCancelAdminMessage,
        "liveRoom:cancelMute" to ::LiveCancelMuteMessage,
        "liveRoom:fansAdmission" to ::LiveFansAdmissionMessage,
        "liveRoom:followAnchor" to ::LiveFollowAnchorMessage,
        "liveRoom:gift" to ::LiveGiftMessage,
        "liveRoom:kick" to ::LiveKickMessage
    )

    /**
     * Runs on first use of the object, so no message is dispatched until something touches
     * IMMessageHelper.
     */
    init {
        RongIMManager2.registerMessageReceiveListener({ dispatch(it) })
    }

    fun registerMsgReceiver(receiver: (String, String) -> Unit) {
        // addIfAbsent: registering the same lambda twice keeps one entry, so it is called once per
        // message.
        msgReceivers.addIfAbsent(receiver)
    }

    fun unRegisterMsgReceiver(receiver: (String, String) -> Unit) {
        msgReceivers.remove(receiver)
    }

    fun registerLiveMessageReceiver(receiver: (LiveMessage) -> Unit, vararg types: String) {
        // Removing first makes a new registration replace the old type list instead of adding a
        // second entry.
        unRegisterLiveMessageReceiver(receiver)
        liveMessageReceivers.add(receiver to types)
    }

    fun unRegisterLiveMessageReceiver(receiver: (LiveMessage) -> Unit) {
        // Matches by the receiver itself and drops its entry whatever types it had.
        liveMessageReceivers.removeAll { it.first == receiver }
    }

    private fun dispatch(message: Message) {
        val type = message.objectName
        // A message with no content is dropped before any receiver sees it; the encoded bytes are
        // read as UTF-8.
        val json = String(message.content?.encode() ?: return)
        msgReceivers.forEach { it(type, json) }
        // Chosen before parsing, so types nobody listens for are never parsed; a receiver
        // registered for "liveRoom:gift" gets only gifts.
        val receivers = liveMessageReceivers.filter { type in it.second }
        if (receivers.isEmpty()) return
        // A wanted type missing from liveMessageTypes is dropped; a body that is not valid JSON
        // throws out of dispatch.
        val liveMessage = liveMessageTypes[type]?.invoke(JSONObject(json)) ?: return
        receivers.forEach { it.first(liveMessage) }
    }
}
