/*
 * Each test signs in by setting the user and connecting with that user's id as a string, then sets
 * Backend answers per path and calls a RongIMMessageSender method. It then checks the decoded form
 * body posted and the final status of the newest message in the conversation with member 9. An
 * answer with code 0 leads to SENT, and code 500 to FAILED. The voice and image tests send once
 * with no upload store, so the send fails, then again after uploadsToAStandIn points uploads at a
 * cache folder.
 */
package zyx.unico.sdk.sdk.rong

import android.graphics.Bitmap
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationType.PRIVATE
import io.rong.imlib.model.Message
import io.rong.imlib.model.Message.SentStatus.FAILED
import io.rong.imlib.model.Message.SentStatus.SENT
import io.rong.message.TextMessage
import java.io.File
import java.net.URLDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zyx.unico.sdk.basic.Compress
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.chatup.ChatupBean
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.main.letter.template.AiInsertTextMessage
import zyx.unico.sdk.main.letter.template.CustomImageMessage
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.main.personal.dialogTexts
import zyx.unico.sdk.tools.uploadsToAStandIn

/**
 * Each kind of message goes into the IM stand-in as SENDING and ends SENT or FAILED by the answer
 * of the local server it is posted to.
 */
@RunWith(RobolectricTestRunner::class)
class RongIMMessageSenderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend()
    private val ok = """{"code":0,"success":true}"""
    private val refused = """{"code":500,"message":"refused"}"""
    private val deduction = "privateChat/privateDeduction"

    private fun signIn(self: SelfUserInfo) {
        AppUserController.set(self)
        // The connection id is the user's id, so outgoing messages carry that sender.
        RongIMClient.getInstance().connect("${self.id}", null)
    }

    @After
    fun stop() = backend.stop()

    /**
     * History of the private conversation with target "9".
     */
    private fun messages() = RongIMClient.getInstance().getHistoryMessages(PRIVATE, "9")

    /** The status the newest message to member 9 ends with. */
    private fun outcome(): Message = await { messages().last().takeIf { it.getSentStatus() != Message.SentStatus.SENDING } }

    /**
     * Splits the body on & and URL-decodes each key and value; a value keeps everything after its
     * first =, and a repeated key keeps its last value.
     */
    private fun sent(path: String) = backend.sent(path).split('&').associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    @Test
    fun textAndQuickText() {
        signIn(SelfUserInfo(id = 5, phone = "13800000000"))
        backend.answers[deduction] = ok
        // Goes through the charging path, so the text is posted to privateDeduction.
        RongIMMessageSender.sendTextMessage(PRIVATE, 9, "hi", noticeMemberIds = null, zqContent = null)
        assertEquals("hi", sent(deduction)["content"])
        assertEquals(SENT, outcome().getSentStatus())
        backend.answers[deduction] = refused
        RongIMMessageSender.sendTextMessage(PRIVATE, 9, "again", noticeMemberIds = null, zqContent = null)
        assertEquals("again", sent(deduction)["content"])
        assertEquals(FAILED, outcome().getSentStatus())
        RongIMMessageSender.sendQuickText(9, "quick")
        // Quick text posts localMsgId -1.
        assertEquals("quick" to "-1", sent(deduction).let { it["content"] to it["localMsgId"] })
    }

    @Test
    fun aiTextKeepsOneWaitingPlaceholderAfterItsLastSentMessage() {
        signIn(SelfUserInfo(id = 5, phone = "13800000000"))
        backend.answers["privateChat/vChat"] = ok
        // AI text posts to privateChat/vChat rather than the charging path.
        RongIMMessageSender.sendAiTextMessage(9, "one")
        await { messages().find { it.content is AiInsertTextMessage } }
        RongIMMessageSender.sendAiTextMessage(9, "two")
        val two = await { messages().find { (it.content as? TextMessage)?.content == "two" && it.getSentStatus() == SENT } }
        // Exactly one placeholder must exist, and it must be newer than the message two.
        val placeholder = await { messages().singleOrNull { it.content is AiInsertTextMessage }?.takeIf { it.sentTime > two.sentTime } }
        // The placeholder appears sent by member 9 and is timed 120000ms, or two minutes, after
        // the last sent message.
        assertEquals("9" to two.sentTime + 120000, placeholder.senderUserId to placeholder.sentTime)
        backend.answers["privateChat/vChat"] = refused
        RongIMMessageSender.sendAiTextMessage(9, "three")
        await { messages().find { (it.content as? TextMessage)?.content == "three" && it.getSentStatus() == FAILED } }
        // A failed send neither adds a placeholder nor moves the existing one.
        assertEquals(listOf(placeholder), messages().filter { it.content is AiInsertTextMessage })
    }

    @Test
    fun voiceIsUploadedThenCharged() {
        signIn(SelfUserInfo(id = 5, phone = "13800000000"))
        val file = File(app.cacheDir, "v.aac").apply { writeText("voice") }
        // Duration 3 with no upload store, so the upload fails and the message ends FAILED.
        RongIMMessageSender.sendVoiceMsg(PRIVATE, 9, file.path, null, 3)
        assertEquals(FAILED, outcome().getSentStatus())
        val standIn = uploadsToAStandIn(File(app.cacheDir, "store"))
        backend.answers[deduction] = ok
        RongIMMessageSender.sendVoiceMsg(PRIVATE, 9, file.path, null, 3)
        // The content is the uploaded URL, prefixed with sender id 5, followed by #3 for the
        // duration.
        assertTrue(sent(deduction)["content"]!!.matches(Regex("http://uploads.local.stand-in.test/5_.*\\.aac#3")))
        assertEquals(SENT, outcome().getSentStatus())
        standIn.close()
    }

    @Test
    fun imageIsUploadedThenCharged() {
        signIn(SelfUserInfo(id = 5, phone = "13800000000"))
        val png = File(app.cacheDir, "i.png")
        // A 40 by 30 PNG, whose size shows up in the posted content.
        Compress(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.PNG).saveToFile(png)
        RongIMMessageSender.sendImageMessage(9, listOf(RongIMMessageSender.Image(0, png.path, 0)))
        // A failed image reports progress 0.
        assertEquals(FAILED to 0, outcome().let { it.getSentStatus() to (it.content as CustomImageMessage).getProgress() })
        val standIn = uploadsToAStandIn(File(app.cacheDir, "store"))
        backend.answers[deduction] = ok
        RongIMMessageSender.sendImageMessage(9, listOf(RongIMMessageSender.Image(4, png.path, 1)))
        val params = sent(deduction)
        // The posted URL ends in .jpg, followed by #40#30, the width and height.
        assertTrue(params["content"]!!.matches(Regex("http://uploads.local.stand-in.test/5_.*\\.jpg#40#30")))
        // The first constructor value becomes contentId and the last becomes privateType.
        assertEquals("1" to "4", params["privateType"] to params["contentId"])
        // A successful image reports progress 100.
        assertEquals(SENT to 100, outcome().let { it.getSentStatus() to (it.content as CustomImageMessage).getProgress() })
        standIn.close()
    }

    @Test
    fun videoIsCharged() {
        signIn(SelfUserInfo(id = 5, phone = "13800000000"))
        backend.answers[deduction] = ok
        RongIMMessageSender.sendVideoMsg(9, RongIMMessageSender.Video(3, 1, "http://v.test/a.mp4", 720, 1280))
        // The content joins URL, width and height with #, and the video's first value is posted as
        // privateType.
        assertEquals("http://v.test/a.mp4#720#1280" to "3", sent(deduction).let { it["content"] to it["privateType"] })
        assertEquals(SENT to 100, outcome().let { it.getSentStatus() to (it.content as CustomVideoMessage).getProgress() })
        backend.answers[deduction] = refused
        RongIMMessageSender.sendVideoMsg(9, RongIMMessageSender.Video(3, 1, "http://v.test/a.mp4", 720, 1280))
        // A refused video reports progress 0.
        assertEquals(FAILED to 0, outcome().let { it.getSentStatus() to (it.content as CustomVideoMessage).getProgress() })
    }

    @Test
    fun code20008AsksHerToChatHimUpFirstAndSendsTheQuickChatUp() {
        // A female VIP with quick chat-up enabled; chatUpId 11 is what the follow-up request
        // carries.
        signIn(SelfUserInfo(id = 5, phone = "13800000000", gender = 2, vipFlag = 3, quickChatUpEnable = 1, quickChatUpInfo = ChatupBean(chatUpId = 11)))
        // Brings an activity to the front, so the dialog has somewhere to show.
        Robolectric.buildActivity(PureBaseActivity::class.java).setup()
        // Code 20008 makes the send fail and opens the chat-up prompt.
        backend.answers[deduction] = """{"code":20008,"message":"no"}"""
        backend.answers["privateChat/anchorChatUp"] = ok
        RongIMMessageSender.sendTextMessage(PRIVATE, 9, "hi", noticeMemberIds = null, zqContent = null)
        assertEquals(FAILED, outcome().getSentStatus())
        assertTrue(dialogTexts().contains("男生主动沟通后，才能给他发私信哦，可先聊天一下他~"))
        clickDialogText("聊天他")
        // The chat-up goes to member 9 with the chatUpId from quickChatUpInfo.
        assertEquals("9" to "11", sent("privateChat/anchorChatUp").let { it["chatMemberId"] to it["chatUpId"] })
    }
}
