package zyx.unico.sdk.main.letter

import android.content.ContentValues
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.R
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.tools.db.AppDatabaseHelper
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

/** The private chat: its messages, the float layer over them and what arrives while it is open. */
@RunWith(RobolectricTestRunner::class)
class PrivateChatTest {
    private val backend = Backend()
    private val client = RongIMClient.getInstance()

    @Before
    fun connect() {
        client.connect("1", null)
        backend.answers["privateChat/privateDetail"] = """{"code":0,"data":{"memberId":7,"conversationTip":"Be kind","intimacyPercent":10}}"""
    }

    @After
    fun stop() = backend.stop()

    private fun open() = Robolectric.buildActivity(ConversationActivity::class.java, Intent().putExtra("memberId", 7)).setup().get()

    @Test
    fun chatShowsTheMessagesAndTheServersTipAndAnnouncesAnIntimacyUpgrade() {
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"hi"}""")
        val chat = open()
        val list = chat.findViewById<ListView>(R.id.rc_list)
        assertEquals("hi", (list.adapter.getView(list.count - 1, null, list) as TextView).text.toString())
        assertEquals(0, client.getConversation(Conversation.ConversationType.PRIVATE, "7")!!.unreadMessageCount)
        assertEquals("Be kind", await { chat.findViewById<TextView>(R.id.topTip).text?.toString()?.ifEmpty { null } })

        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "app:intimacyUpgrade", """{"memberId":7,"intimacyPercent":30}""")
        val anim = chat.findViewById<TextView>(R.id.relationshipAnim)
        assertEquals("亲密度 30%", await { anim.text.toString().takeIf { anim.visibility == View.VISIBLE } })
    }

    @Test
    fun openingASuperFateChatUnpinsItAndDropsItsMark() {
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"hi"}""")
        client.setConversationToTop(Conversation.ConversationType.PRIVATE, "7", true, null)
        AppDatabaseHelper.getInstance().writableDatabase.insert("super_fate", null, ContentValues().apply { put("member_id", "7") })
        open()
        assertEquals(false, client.getConversation(Conversation.ConversationType.PRIVATE, "7")!!.isTop)
        assertEquals(false, AppDatabaseHelper.getInstance().isSuperFateNotEmpty("7"))
    }

    @Test
    fun videoBubbleShowsTheCharmEarnedAndOpensTheViewer() {
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "app:customVideo", """{"url":"http://127.0.0.1:1/v.mp4","width":200,"height":400,"type":0,"messagePrice":1.5}""")
        val chat = open()
        val list = chat.findViewById<ListView>(R.id.rc_list)
        val bubble = list.adapter.getView(list.count - 1, null, list)
        assertEquals("+1.50魅力", bubble.findViewById<TextView>(R.id.rcMessagePriceTv).text.toString())
        bubble.performClick()
        assertEquals(VideoViewerActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
    }
}
