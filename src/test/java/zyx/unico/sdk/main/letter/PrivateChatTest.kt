/*
 * Opens ConversationActivity for one member under Robolectric and checks what the chat shows,
 * where it places rows and what it sends, with the IM client delivering messages in-process and
 * Backend answering HTTP paths. @Before signs in as user 1, connects the client and sets a default
 * privateDetail answer, which tests replace before open when they need other detail. Messages
 * received before open are loaded by the chat; messages received after open test live arrivals.
 * Every opened controller goes into chats so that teardown can destroy it. Requests are read back
 * through sent, which turns a form body into a map, and pick plays out the gallery round trip for
 * the image and video entries.
 */
package zyx.unico.sdk.main.letter

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.io.File
import java.net.URLDecoder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.Compress
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.letter.privatechat.PrivateChatViewModel
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.main.personal.text
import zyx.unico.sdk.main.personal.views
import zyx.unico.sdk.sdk.rong.conversation.ConversationBase
import zyx.unico.sdk.tools.db.AppDatabaseHelper
import zyx.unico.sdk.tools.uploadsToAStandIn
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

/** The private chat: its messages, the float layer over them and what arrives while it is open. */
@RunWith(RobolectricTestRunner::class)
class PrivateChatTest {
    private val backend = Backend()
    /**
     * getInstance hands every test the same client, so conversations can outlast a test; tests
     * that need an untouched conversation use a member id that no other test opens.
     */
    private val client = RongIMClient.getInstance()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The charge request that each sent message makes; tests set its answer to choose between an
     * accepted send and a refused one.
     */
    private val deduction = "privateChat/privateDeduction"

    @Before
    fun connect() {
        // Runs before each test, so user 1 is signed in and connected before any message is
        // received.
        AppUserController.set(SelfUserInfo(id = 1, phone = "13800000000"))
        client.connect("1", null)
        // The default detail carries the tip "Be kind" and intimacyPercent 10; the first test
        // reads the tip back.
        backend.answers["privateChat/privateDetail"] = """{"code":0,"data":{"memberId":7,"conversationTip":"Be kind","intimacyPercent":10}}"""
    }

    private val chats = mutableListOf<ActivityController<ConversationActivity>>()

    /** The chats opened are closed, so that none reads the next test's messages. */
    @After
    fun stop() {
        chats.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    /**
     * Member 7 by default; setup runs create, start and resume with the memberId extra, and the
     * controller is kept so that teardown can destroy it.
     */
    private fun open(memberId: Int = 7) = Robolectric.buildActivity(ConversationActivity::class.java, Intent().putExtra("memberId", memberId)).setup().also { chats.add(it) }.get()

    /**
     * Binds every adapter position afresh with a null convertView, so rows that are not on screen
     * are included too; the views returned are not attached to the list.
     */
    private fun rows(chat: Activity) = chat.findViewById<ListView>(R.id.rc_list).let { list -> (0 until list.count).map { list.adapter.getView(it, null, list) } }

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Splits the body at '&', then splits each pair at its first '=' and URL-decodes both sides.
     * For example, "content=a%23b&privateType=1" gives {content="a#b", privateType="1"}. A value
     * keeps any later '=', and associate keeps the last value of a repeated key.
     */
    private fun sent(path: String) = backend.sent(path).split('&').associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /** Picks the file in the gallery that the entry opened. */
    private fun pick(chat: Activity, entry: Int, file: File) {
        // The entry's click is expected to start an activity for result; the request is taken from
        // the shadow.
        chat.findViewById<View>(entry).performClick()
        val request = shadowOf(chat).nextStartedActivityForResult
        // Feeding RESULT_OK with the file's URI back through receiveResult hands the chat the file
        // as a gallery pick would.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun chatShowsTheMessagesAndTheServersTipAndAnnouncesAnIntimacyUpgrade() {
        // Received before open, so the chat loads it with the rest of the history.
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"hi"}""")
        val chat = open()
        val list = chat.findViewById<ListView>(R.id.rc_list)
        // The last adapter position holds the newest message.
        assertEquals(listOf("hi"), texts(list.adapter.getView(list.count - 1, null, list)))
        // Opening the chat is expected to mark the conversation read, bringing its unread count to
        // 0.
        assertEquals(0, client.getConversation(Conversation.ConversationType.PRIVATE, "7")!!.unreadMessageCount)
        // ifEmpty turns an empty tip into null, so the await keeps waiting until the detail answer
        // has filled the tip in.
        assertEquals("Be kind", await { chat.findViewById<TextView>(R.id.topTip).text?.toString()?.ifEmpty { null } })

        // Arrives while the chat is open; percent 30 is expected to read "亲密度 30%", and only once
        // the view is visible.
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "app:intimacyUpgrade", """{"memberId":7,"intimacyPercent":30}""")
        val anim = chat.findViewById<TextView>(R.id.relationshipAnim)
        assertEquals("亲密度 30%", await { anim.text.toString().takeIf { anim.visibility == View.VISIBLE } })
    }

    @Test
    fun sentTextsStandAtTheEndReceivedOnesAtTheStartAndTheFloatLayerCoversNone() {
        // Two banners are answered, which is why conversationBannerV2 is later awaited until it
        // has two children.
        backend.answers["banner/list"] = """{"code":0,"data":[{"id":1,"title":"A"},{"id":2,"title":"B"}]}"""
        // A message from member 9 goes into another conversation and must not show in member 7's
        // chat.
        client.receive(Conversation.ConversationType.PRIVATE, "9", "9", "RC:TxtMsg", """{"content":"elsewhere"}""")
        listOf("hi", "how are you").forEach { client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"$it"}""") }
        val chat = open()
        // Sets the charge answer before the click so the request gets it, waits through sent until
        // the request is made, then moves the main looper on by a second so the work posted after
        // the reply runs.
        fun send(text: String, answer: String) {
            backend.answers[deduction] = answer
            chat.findViewById<EditText>(R.id.input).setText(text)
            chat.findViewById<View>(R.id.send).performClick()
            backend.sent(deduction)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // The first charge is accepted with code 0, and the second is refused with code 20006 and
        // a message.
        send("hello", """{"code":0}""")
        send("refused", """{"code":20006,"message":"免费私信已用完"}""")
        // Each view's rectangle in window coordinates, so views from different parents can be
        // compared.
        fun box(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val list = chat.findViewById<ListView>(R.id.rc_list)
        fun shown(message: String) = box(await { text(list, message) })
        // Waits until the refused send is marked as failed before measuring anything.
        await { text(list, "发送失败") }
        // The free tip must be shown and laid out with a height above 0 before its box is taken.
        val tip = box(await { chat.findViewById<View>(R.id.freeTip).takeIf { it.isShown && it.height > 0 } })
        val middle = box(list).centerX()
        // Both sent messages are expected to start to the right of the list's centre and not to
        // overlap the tip.
        assertTrue(listOf("hello", "refused").all { shown(it).left > middle && !Rect.intersects(shown(it), tip) })
        // The tip is expected to end at or above the top of the input.
        assertTrue(tip.bottom <= box(chat.findViewById(R.id.input)).top)
        await { chat.findViewById<ViewGroup>(R.id.conversationBannerV2).takeIf { it.childCount == 2 } }
        // Each float-layer view must be shown; their boxes, plus the tip's, make the area that
        // received messages must stay clear of.
        val over = listOf(R.id.unreadLetterUserView, R.id.conversationBanner, R.id.conversationBannerV2).map { chat.findViewById<View>(it).apply { assertTrue(isShown) }.let(::box) } + tip
        // Both received messages are expected to end to the left of the centre and to overlap none
        // of the float-layer boxes.
        assertTrue(listOf("hi", "how are you").all { t -> shown(t).right < middle && over.none { Rect.intersects(it, shown(t)) } })
    }

    @Test
    fun openingASuperFateChatUnpinsItAndDropsItsMark() {
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"hi"}""")
        // The conversation is pinned on the client and also given a super_fate row, so that
        // opening it can be checked against both.
        client.setConversationToTop(Conversation.ConversationType.PRIVATE, "7", true, null)
        AppDatabaseHelper.getInstance().writableDatabase.insert("super_fate", null, ContentValues().apply { put("member_id", "7") })
        open()
        // Opening is expected to clear both the client's pin and the app database's super_fate row
        // for member 7.
        assertEquals(false, client.getConversation(Conversation.ConversationType.PRIVATE, "7")!!.isTop)
        assertEquals(false, AppDatabaseHelper.getInstance().isSuperFateNotEmpty("7"))
    }

    @Test
    fun videoBubbleShowsTheCharmEarnedAndOpensTheViewer() {
        // The message price is 1.5, and the video is 200 by 400.
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "app:customVideo", """{"url":"http://127.0.0.1:1/v.mp4","width":200,"height":400,"type":0,"messagePrice":1.5}""")
        val chat = open()
        val list = chat.findViewById<ListView>(R.id.rc_list)
        val bubble = list.adapter.getView(list.count - 1, null, list)
        // The price is expected to be shown with two decimals, so 1.5 reads "+1.50魅力".
        assertEquals("+1.50魅力", bubble.findViewById<TextView>(R.id.rcMessagePriceTv).text.toString())
        bubble.performClick()
        assertEquals(VideoViewerActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachKindIsDrawnTheVoicePlaysAndARefusedSendIsMarked() {
        // The five messages are received in the order that the destructuring on the next step
        // expects for the last five rows.
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "app:customImage", """{"remoteUrl":"http://127.0.0.1:1/a.png","width":200,"height":400}""")
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:HQVCMsg", """{"remoteUrl":"http://127.0.0.1:1/v.aac","duration":3}""")
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "app:normalNotification", """{"content":"Be careful"}""")
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "app:leftTips", """{"content":"She left"}""")
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "app:aiInsertText", """{"content":""}""")
        val chat = open()
        // takeLast(5) relies on these five being the newest rows, in order: image, voice, notice,
        // left tip and AI insert.
        val (image, voice, notice, left, waiting) = rows(chat).takeLast(5)
        assertTrue((image as ViewGroup).getChildAt(0) is ImageView)
        // A row that is not a centred TextView yields null, and toString on null gives the string
        // "null", so the comparison fails instead of throwing.
        assertEquals(listOf("Be careful", "She left"), listOf(notice, left).map { (it as TextView).takeIf { t -> t.gravity and Gravity.CENTER == Gravity.CENTER }?.text.toString() })
        // An AI insert with empty content is expected to show the typing text.
        assertEquals(listOf("正在输入…"), texts(waiting))
        var player: ShadowMediaPlayer? = null
        // The create listener captures the shadow of the player that the chat creates, so its
        // state can be read later.
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        // Registers media info of 3000 ms for the voice URL, which the shadow player uses when the
        // chat plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:1/v.aac"), ShadowMediaPlayer.MediaInfo(3000, 0))
        // The duration of 3 is expected to show as 3"; single throws unless exactly one TextView
        // reads that.
        views(voice).single { it is TextView && it.text == "3\"" }.performClick()
        assertEquals(ShadowMediaPlayer.State.STARTED, await { player?.state?.takeIf { it == ShadowMediaPlayer.State.STARTED } })

        // No charge answer is set in this test; the last row is then expected to read the failure
        // mark followed by the text.
        chat.findViewById<EditText>(R.id.input).setText("refused")
        chat.findViewById<View>(R.id.send).performClick()
        assertEquals(listOf("发送失败", "refused"), await { rows(chat).last().let(::texts).takeIf { "发送失败" in it } })
    }

    @Test
    fun theImageEntrySendsThePickedImageUploadedAndCharged() {
        // Uploads go to a store under the cache dir, which is closed at the end of the test.
        val store = uploadsToAStandIn(File(app.cacheDir, "store"))
        backend.answers[deduction] = """{"code":0}"""
        val png = File(app.cacheDir, "picked.png")
        // A 40 by 30 PNG is written to the cache dir to be picked.
        Compress(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.PNG).saveToFile(png)
        pick(open(), R.id.image, png)
        val params = sent(deduction)
        // The content is expected to be an upload URL ending in .jpg, followed by "#40#30", the
        // picked bitmap's width and height.
        assertTrue(params["content"]!!.matches(Regex("http://uploads.local.stand-in.test/1_.*\\.jpg#40#30")))
        // privateType "1" goes with the image, and chatMemberId is the open chat's member 7.
        assertEquals("1" to "7", params["privateType"] to params["chatMemberId"])
        store.close()
    }

    @Test
    fun theVideoEntrySendsThePickedVideoUploadedAndCharged() {
        val store = uploadsToAStandIn(File(app.cacheDir, "store"))
        backend.answers[deduction] = """{"code":0}"""
        // The picked file holds only the text "video".
        pick(open(), R.id.video, File(app.cacheDir, "picked.mp4").apply { writeText("video") })
        val params = sent(deduction)
        // For the video, the content is expected to be an .mp4 upload URL followed by "#1#1", with
        // privateType "3".
        assertTrue(params["content"]!!.matches(Regex("http://uploads.local.stand-in.test/1_.*\\.mp4#1#1")))
        assertEquals("3" to "7", params["privateType"] to params["chatMemberId"])
        store.close()
    }

    @Test
    fun holdingTheVoiceEntryRecordsAndReleasingSendsTheRecordingWithItsLength() {
        val store = uploadsToAStandIn(File(app.cacheDir, "store"))
        backend.answers[deduction] = """{"code":0}"""
        // RECORD_AUDIO is granted before open, so holding the entry can start recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = open()
        val voice = chat.findViewById<TextView>(R.id.voice)
        // Pressing down, at event time 0, is expected to switch the label to "松开发送".
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals("松开发送", voice.text.toString())
        // The recorder stand-in writes nothing: the test speaks into the file.
        app.cacheDir.listFiles()!!.single { it.name.startsWith("voice_") && it.length() == 0L }.writeText("voice")
        // The release comes at event time 3000 ms, and the content is expected to end "#3".
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(sent(deduction)["content"]!!.matches(Regex("http://uploads.local.stand-in.test/1_.*\\.aac#3")))
        store.close()
    }

    @Test
    fun theGiftEntrySendsTheGiftToTheMemberAndTheGameEntryOpensTheGames() {
        backend.answers["gift/list"] = """{"code":0,"data":[{"giftId":3,"giftName":"Rose","giftPrice":10}]}"""
        backend.answers["gift/send"] = """{"code":0}"""
        val chat = open()
        chat.findViewById<View>(R.id.gift).performClick()
        // The gift's dialog entry shows its name and price on two lines, so the text to click
        // contains a newline.
        clickDialogText("Rose\n10甜豆")
        // The send is expected to carry sceneType 1, receiver 7 and gift 3.
        assertEquals(listOf("1", "7", "3"), sent("gift/send").let { p -> listOf("sceneType", "receiveMemberId", "giftId").map { p[it] } })
        chat.findViewById<View>(R.id.game).performClick()
        // The game list request is expected to carry exactly sourceType=1 as its body.
        assertEquals("sourceType=1", backend.sent("game/list"))
    }

    @Test
    fun toAnAiMemberTheTextGoesToTheAiChat() {
        // userType 1 in the detail marks member 7 as an AI member.
        backend.answers["privateChat/privateDetail"] = """{"code":0,"data":{"memberId":7,"userType":1}}"""
        val chat = open()
        // Waits until the view model holds the detail, so the send happens with userType 1 already
        // known.
        await { ViewModelProvider(chat)[PrivateChatViewModel::class.java].privateDetail.value }
        chat.findViewById<EditText>(R.id.input).setText("hello")
        chat.findViewById<View>(R.id.send).performClick()
        // The text is expected to go to privateChat/vChat, carrying member 7 and "hello".
        assertEquals("7" to "hello", sent("privateChat/vChat").let { it["chatMemberId"] to it["content"] })
    }

    @Test
    fun readingTheChatClearsTheBadgeOfTheMessagesList() {
        // A separate home activity with MessageFragment on its conversations tab holds the badge
        // being checked.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageFragment()).commitNow()
        home.findViewById<TabLayout>(R.id.messageTabs).getTabAt(0)!!.select()
        // Member 8: no chat of another test reads it.
        client.receive(Conversation.ConversationType.PRIVATE, "8", "8", "RC:TxtMsg", """{"content":"hi"}""")
        val list = await { home.findViewById<ListView>(R.id.rc_list) }
        // Looks up member 8's position and rebinds its row on every call, so each await reads the
        // badge's current state even if the rows move.
        val badge = { (0 until list.count).single { (list.getItemAtPosition(it) as ConversationBase).id == "8" }.let { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.rc_conversation_unread) } }
        // The unread message from member 8 must first make the badge visible.
        await { badge().takeIf { it.visibility == View.VISIBLE } }
        // With member 8's chat open, a new message from 8 is expected to be read at once, so the
        // badge goes to GONE.
        open(8)
        client.receive(Conversation.ConversationType.PRIVATE, "8", "8", "RC:TxtMsg", """{"content":"read at once"}""")
        await { badge().takeIf { it.visibility == View.GONE } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aVagueBackgroundIsShownBlurred() {
        // A 40 by 40 bitmap whose columns 0 to 19 are set to white, while columns 20 to 39 keep
        // the pixels they were created with.
        val half = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { for (x in 0 until 20) for (y in 0 until 40) setPixel(x, y, Color.WHITE) }
        val png = File(app.cacheDir, "bg.png").also { Compress(half, Bitmap.CompressFormat.PNG).saveToFile(it) }
        // The background is given as a local file path, with privateChatBackgroundVague 1 asking
        // for the blurred form.
        backend.answers["privateChat/privateDetail"] = """{"code":0,"data":{"memberId":7,"privateChatBackground":"${png.path}","privateChatBackgroundVague":1}}"""
        val background = open().findViewById<ImageView>(R.id.conversationBackground)
        // For a bitmap of the same 40-pixel width, the centre pixel is at x 20, the first column
        // of the unset half, where red is 0 without a blur; the assertion asks for a red value
        // from 30 to 225.
        val shown = await { (background.drawable as? BitmapDrawable)?.bitmap }
        // Where white met black, the blur shows grey.
        assertTrue(Color.red(shown.getPixel(shown.width / 2, shown.height / 2)) in 30..225)
    }

    @Test
    fun theTipClipsTheListAndTheBannersOpenTheirPages() {
        // One banner with a linkUrl, which its click is expected to open.
        backend.answers["banner/list"] = """{"code":0,"data":[{"id":1,"title":"Spring","linkUrl":"http://127.0.0.1:1/spring"}]}"""
        val chat = open()
        val top = chat.findViewById<View>(R.id.topContent)
        val list = chat.findViewById<ListView>(R.id.rc_list)
        // The list's top padding is expected to equal topContent's height and to be at least the
        // tip's height, so no row sits under the top layer.
        assertTrue(await { list.paddingTop.takeIf { it > 0 && it == top.height } } >= chat.findViewById<View>(R.id.topTip).height)
        // The banner request is expected to carry position 3 and the open chat's member 7.
        assertEquals("3" to "7", sent("banner/list").let { it["position"] to it["memberId"] })
        val banner = chat.findViewById<ViewGroup>(R.id.conversationBanner)
        // Waits for the banner to be visible with its one child, then clicks that child.
        await { banner.takeIf { it.visibility == View.VISIBLE && it.childCount == 1 } }.getChildAt(0).performClick()
        val page = shadowOf(chat).nextStartedActivity
        // The page opened is expected to be WebJSActivity, with the banner's linkUrl as its url
        // extra.
        assertEquals(WebJSActivity::class.java.name to "http://127.0.0.1:1/spring", page.component!!.className to page.getStringExtra("url"))
    }
}
