/*
 * Feeds raw type names and JSON into RongIMClient.receive after connecting, checking that
 * LeftTipsMessage decodes and survives re-encoding and parcelling. It also checks that
 * IMMessageHelper routes room and private messages to registered receivers only while the room is
 * joined. Receivers are process-wide and are unregistered at the end of the test.
 */
package zyx.unico.sdk.sdk.rong

import android.os.Parcel
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zyx.unico.sdk.main.letter.template.LeftTipsMessage
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.main.live.message.LiveTextMessage
import zyx.unico.sdk.sdk.rong.msg.IMMessageHelper

/**
 * Messages that arrive through the IM stand-in: the types App registers, and their receivers.
 */
@RunWith(RobolectricTestRunner::class)
class ImMessagesTest {

    /**
     * Lists the fields in a fixed order, so one equals check compares all seven.
     */
    private fun fields(m: LeftTipsMessage) = listOf(m.content, m.zqContent, m.localMsgId, m.gameType, m.gameResult, m.noticeStr, m.sign)

    @Test
    fun leftTipsArrivesAsItsTypeAndKeepsItsFieldsThroughJsonAndParcel() {
        // Connects first, since messages are received only for a connected user.
        RongIMClient.getInstance().connect("1", null)
        val json = """{"content":"c","zqContent":"z","localMsgId":9,"gameType":2,"gameResult":"win","noticeStr":"n","sign":"s"}"""
        // The !! fails if the type is not registered; the cast fails if it decodes to another
        // class.
        val tips = RongIMClient.getInstance().receive(Conversation.ConversationType.PRIVATE, "5", "5", "app:leftTips", json)!!.content as LeftTipsMessage
        assertEquals(listOf("c", "z", 9, 2, "win", "n", "s"), fields(tips))
        // Encoding to bytes and rebuilding from them must keep every field.
        assertEquals(fields(tips), fields(LeftTipsMessage(tips.encode())))
        val parcel = Parcel.obtain()
        tips.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the first written value.
        parcel.setDataPosition(0)
        assertEquals(fields(tips), fields(LeftTipsMessage.createFromParcel(parcel)))
    }

    @Test
    fun roomAndPrivateMessagesReachTheReceiversOfTheirTypeWhileTheRoomIsJoined() {
        val client = RongIMClient.getInstance()
        client.connect("3", null)
        val events = mutableListOf<Pair<String, String>>()
        val lives = mutableListOf<LiveMessage>()
        val msgReceiver: (String, String) -> Unit = { type, json -> events.add(type to json) }
        val liveReceiver: (LiveMessage) -> Unit = { lives.add(it) }
        IMMessageHelper.registerMsgReceiver(msgReceiver)
        // This live receiver is registered only for liveRoom:text.
        IMMessageHelper.registerLiveMessageReceiver(liveReceiver, "liveRoom:text")
        // Chat-room messages are delivered only while the room is joined.
        RongIMManager2.joinChatRoom("room")
        client.receive(Conversation.ConversationType.CHATROOM, "room", "5", "liveRoom:text", """{"content":"hi","sender":{"memberId":5,"nickName":"Ann"}}""")
        client.receive(Conversation.ConversationType.CHATROOM, "room", "5", "liveRoom:gameReward", """{"gameType":"1"}""")
        client.receive(Conversation.ConversationType.PRIVATE, "5", "5", "app:intimacyUpgrade", """{"memberId":5}""")
        RongIMManager2.exitChatRoom("room")
        // Arrives after leaving the room, so neither receiver should see it.
        client.receive(Conversation.ConversationType.CHATROOM, "room", "5", "liveRoom:text", """{"content":"late"}""")
        IMMessageHelper.unRegisterMsgReceiver(msgReceiver)
        IMMessageHelper.unRegisterLiveMessageReceiver(liveReceiver)

        // The general receiver gets all three types in arrival order, and the late text is absent.
        assertEquals(listOf("liveRoom:text", "liveRoom:gameReward", "app:intimacyUpgrade"), events.map { it.first })
        assertEquals("""{"memberId":5}""", events[2].second)
        // single() proves the game reward never reached the text-only live receiver.
        val text = lives.single() as LiveTextMessage
        assertEquals("hi" to "Ann", text.getFormattedContent(RuntimeEnvironment.getApplication(), null) to text.sender?.nickName)
    }
}
