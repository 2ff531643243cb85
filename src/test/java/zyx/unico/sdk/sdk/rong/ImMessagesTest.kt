package zyx.unico.sdk.sdk.rong

import android.os.Parcel
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zyx.unico.sdk.main.letter.template.LeftTipsMessage

/**
 * Messages that arrive through the IM stand-in: the types App registers, and their receivers.
 */
@RunWith(RobolectricTestRunner::class)
class ImMessagesTest {

    private fun fields(m: LeftTipsMessage) = listOf(m.content, m.zqContent, m.localMsgId, m.gameType, m.gameResult, m.noticeStr, m.sign)

    @Test
    fun leftTipsArrivesAsItsTypeAndKeepsItsFieldsThroughJsonAndParcel() {
        RongIMClient.getInstance().connect("1", null)
        val json = """{"content":"c","zqContent":"z","localMsgId":9,"gameType":2,"gameResult":"win","noticeStr":"n","sign":"s"}"""
        val tips = RongIMClient.getInstance().receive(Conversation.ConversationType.PRIVATE, "5", "5", "app:leftTips", json)!!.content as LeftTipsMessage
        assertEquals(listOf("c", "z", 9, 2, "win", "n", "s"), fields(tips))
        assertEquals(fields(tips), fields(LeftTipsMessage(tips.encode())))
        val parcel = Parcel.obtain()
        tips.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(fields(tips), fields(LeftTipsMessage.createFromParcel(parcel)))
    }
}
