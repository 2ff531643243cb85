/*
 * Tests the chat-up flow against the local Backend, which holds a canned JSON answer per path and
 * records the body each request sent. The tests cover the template picker dialog, the quick
 * chat-up for VIP members, and the error follow-up that inserts a voice or video message into the
 * private conversation. A final test checks the web page screen. Each test sets its answers before
 * the screen or helper makes the request, and stop() closes the backend after every test.
 */
package zyx.unico.sdk.main.chatup

import android.webkit.WebView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.HQVoiceMessage
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.bean.AccountSignatureBean
import zyx.unico.sdk.bean.chatup.ChatupBean
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.bean.personal.StartInitSysBean
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.tools.AppConfigs

/** Chat-up: the picker dialog, the hiding of greeted members, the error follow-up, the web page. */
@RunWith(RobolectricTestRunner::class)
class ChatupTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun thePickerSendsThePickedTemplateAndHidesTheGreetedMember() {
        // The hide time in the account config is set before anything runs, so that ChatupHelper
        // can mark member 5 hidden once the send succeeds.
        AppConfigs.get().setup(StartInitSysBean(sysAccountConfig = AccountSignatureBean(chatUpHideTime = 60), pureBagFlag = 0, homePageStyle = 0, end = null))
        backend.answers["chatUp/setList"] = """{"code":0,"data":[{"chatContent":"hi","chatType":0,"chatUpId":7}]}"""
        backend.answers["privateChat/anchorChatUp"] = """{"code":0}"""
        val screen = Robolectric.buildActivity(ChatupSettingsActivity::class.java).setup().get()
        var sent: Boolean? = null
        // Dialog target 5 is the member being greeted, and the callback records whether the send
        // succeeded. The picked template is the single entry from chatUp/setList, whose chatUpId
        // is 7.
        ChatupDialog(screen, 6).show(5) { sent = it }
        clickDialogText("发送")
        // The assertion uses endsWith because the body carries other fields ahead of the member
        // and template ids. The quick-send test below shows chatSource and chatVersion in that
        // position.
        assertTrue(backend.sent("privateChat/anchorChatUp").endsWith("chatMemberId=5&chatUpId=7"))
        assertEquals(true, await { sent })
        // The member only counts as hidden after a successful send, so this check depends on the
        // callback having reported true.
        assertTrue(ChatupHelper.isMarkHide(5))
    }

    @Test
    fun onlyAVipWithQuickChatUpOnSendsTheStoredTemplateAtOnce() {
        // A quick chat-up needs the enable flag at 1 and vipFlag 3. The copy with vipFlag 2 keeps
        // quickChatUpEnable at 1 and still fails.
        val self = SelfUserInfo(id = 1, vipFlag = 3, quickChatUpEnable = 1, quickChatUpInfo = ChatupBean("hey", 0, 11))
        assertFalse(ChatupHelper.isQuickChatUp(self.copy(vipFlag = 2)))
        assertTrue(ChatupHelper.isQuickChatUp(self))
        // A non-zero code in the answer makes the callback report false even though the request
        // went out.
        backend.answers["privateChat/anchorChatUp"] = """{"code":4029}"""
        var sent: Boolean? = null
        ChatupHelper.sendQuickChatUp(self.quickChatUpInfo, 1, 5) { sent = it }
        // The stored template's chatVersion 0 and chatUpId 11 go into the body together with
        // source 1 and member 5.
        assertEquals("chatSource=1&chatVersion=0&chatMemberId=5&chatUpId=11", backend.sent("privateChat/anchorChatUp"))
        assertEquals(false, await { sent })
    }

    @Test
    fun aVoiceChatUpAnsweredWith20011IsInsertedOnceAsTheDownloadedFile() {
        // This local file server answers the first request with the body "voice". Its request log
        // shows how many downloads happened.
        val files = MockWebServer().apply { enqueue(MockResponse().setBody("voice")); start() }
        RongIMClient.getInstance().connect("1", null)
        Robolectric.buildActivity(ChatupSettingsActivity::class.java).setup()
        // Error code 20011 for member 9 with a voice template (chatType 1) makes the helper
        // download voiceUrl and insert the file as a voice message.
        ChatupHelper.processChatUpError(20011, 9, ChatupBean("hello", 1, 3, voiceUrl = files.url("/v.aac").toString(), voiceDuration = 4))
        // singleOrNull yields null while the history holds zero or several messages. await
        // therefore only gets a value once exactly one voice message exists.
        val voice = await { RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "9").singleOrNull()?.content as? HQVoiceMessage }
        assertEquals("voice", java.io.File(voice.localPath!!.path!!).readText())
        // The first takeRequest takes the one download. The second returns null after 300 ms,
        // which shows the file was not fetched again.
        files.takeRequest()
        assertNull(files.takeRequest(300, java.util.concurrent.TimeUnit.MILLISECONDS))
        files.shutdown()
    }

    @Test
    fun aVideoChatUpAnsweredWith20011IsInsertedWithItsWidthAndHeight() {
        RongIMClient.getInstance().connect("1", null)
        Robolectric.buildActivity(ChatupSettingsActivity::class.java).setup()
        // No file server is involved here. The width and height, 720 and 1280, are copied from the
        // template onto the inserted video message.
        ChatupHelper.processChatUpError(20011, 10, ChatupBean(videoUrl = "http://video.example/c.mp4", width = 720, height = 1280))
        val video = await { RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "10").singleOrNull()?.content as? CustomVideoMessage }
        assertEquals(720 to 1280, video.width to video.height)
    }

    @Test
    fun theWebPageShowsItsUrlUnderItsTitle() {
        val screen = Robolectric.buildActivity(WebJSActivity::class.java, android.content.Intent().putExtra("url", "https://page.test/a").putExtra("title", "T")).setup().get()
        // The WebView is looked up as the first child of the content frame, so this depends on the
        // screen's layout root being the WebView itself.
        val web = screen.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://page.test/a" to "T", shadowOf(web).lastLoadedUrl to screen.title.toString())
    }
}
