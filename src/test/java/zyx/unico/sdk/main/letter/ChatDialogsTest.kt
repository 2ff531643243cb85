/*
 * Runs the private chat with member 7 under Robolectric, against the test Backend and a Rong
 * client connected as user 1. After each action the test reads the Rong history of that
 * conversation to see what was written. It covers sending typed text through the deduction request
 * and the fraud notice on a first chat with its one-time page. It also covers the gift dialog that
 * calls a member, and the private conversation template fed one received message. The same row is
 * then reused for a sender with no cached info.
 */
package zyx.unico.sdk.main.letter

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIConversation
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.gift.GiftListBean
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.letter.template.NormalNotificationMessage
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.main.personal.dialogTexts
import zyx.unico.sdk.tools.Util

/** What the private chat sends and shows: typed text, the fraud notice, the call-him gift, the legacy row. */
@RunWith(RobolectricTestRunner::class)
class ChatDialogsTest {
    private val backend = Backend()
    /**
     * Connected when each test instance is made, so history and sends run as user 1.
     */
    private val client = RongIMClient.getInstance().also { it.connect("1", null) }

    @After
    fun stop() = backend.stop()

    /**
     * The private conversation with member 7 that each test writes into.
     */
    private fun history() = client.getHistoryMessages(Conversation.ConversationType.PRIVATE, "7")

    @Test
    fun typedTextIsSentAndTheFirstChatShowsTheFraudNoticeWhoseButtonOpensTheRumourPageOnceAfterARecharge() {
        AppUserController.set(SelfUserInfo(id = 1, phone = "13800000000"))
        backend.answers["privateChat/privateDeduction"] = """{"code":0}"""
        // A recharge18000web value is stored before the chat opens. The notice's button is
        // expected to consume it.
        Util.spWrite("recharge18000web", "a")
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, Intent().putExtra("memberId", 7)).setup().get()
        chat.findViewById<EditText>(R.id.input).setText("hello")
        chat.findViewById<View>(R.id.send).performClick()
        // Sending goes through the deduction request carrying the typed text. The message must
        // then leave SENDING and end as SENT.
        assertEquals(true, backend.sent("privateChat/privateDeduction").contains("content=hello"))
        assertEquals(Message.SentStatus.SENT, await { history().lastOrNull()?.getSentStatus()?.takeIf { it != Message.SentStatus.SENDING } })

        // The fraud notice is already up on this first chat.
        assertEquals(true, "我知道了" in dialogTexts())
        // Two seconds of main-looper time pass before its button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        clickDialogText("我知道了")
        assertEquals(WebJSActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        // After the page opens, the stored value reads back empty, which the test name ties to
        // opening the page only once.
        assertEquals("", Util.spReadString("recharge18000web"))
    }

    @Test
    fun callHimSendsTheGiftThenNotesItInTheChat() {
        backend.answers["gift/send"] = """{"code":0}"""
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A gift price of 20 shows as 20甜豆/次 in the dialog.
        LetterCallBoyDialog(context, 7, GiftListBean(giftId = 3, giftPrice = 20)).show()
        assertEquals(true, "20甜豆/次" in dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.letterCallButton).performClick()
        // The gift goes to member 7, and afterwards the last message in the conversation is a
        // NormalNotificationMessage.
        assertEquals(true, backend.sent("gift/send").contains("receiveMemberId=7"))
        assertEquals(true, await { history().lastOrNull()?.content as? NormalNotificationMessage } != null)
    }

    @Test
    fun legacyRowShowsTheNickNameBadgeCountAndIntimacyLevel() {
        AppUserController.set(SelfUserInfo(id = 1, gender = 1))
        // Feeds a received text from member 7 whose user info carries the nickname Ann and extras
        // with gender 2 and intimacyScore 3. The row reads these back when it binds.
        RongIMClient.getInstance().receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"hi"}""",
            UserInfo("7", """{"nickName":"Ann"}""", null).apply { extra = """{"gender":"2","intimacyScore":"3"}""" })
        val provider = RongIM.getInstance().getConversationTemplate("private")!!
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val row = provider.newView(parent.context, parent)
        // An unread count of 120 is over 99, so the badge shows 99+. Intimacy 3 shows as Lv.3,
        // with the score view visible.
        provider.bindView(row, 0, UIConversation("7", provider.getTitle("7"), "hi", null, 120, 0))
        val text = { id: Int -> row.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("99+", "Lv.3", View.VISIBLE), listOf(text(R.id.rc_conversation_unread), text(R.id.scoreText), row.findViewById<View>(R.id.scoreView).visibility))
        assertEquals(true, text(R.id.rc_conversation_title).startsWith("Ann"))
        // The same row reused for a sender whose info is not cached shows no level.
        provider.bindView(row, 1, UIConversation("9", provider.getTitle("9"), "hi", null, 0, 0))
        assertEquals(View.GONE, row.findViewById<View>(R.id.scoreView).visibility)
    }
}
