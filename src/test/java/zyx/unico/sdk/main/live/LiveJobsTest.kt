/*
 * Covers the anchor side of live streaming under Robolectric: starting a room from LiveActivity,
 * the lines of the room's chat, the PK search and invite dialog, the PK contribution list, and the
 * text that each live message class formats. openRoom signs in as member 5 through LoginUtil,
 * starts room "100" and waits until LiveRoomFragment fills the fragments container. Chat messages
 * then arrive through the IM client as chat room messages. LiveController and AppUserController
 * are reached statically, so @Before clears the room and the user, and @After ends the live before
 * stopping Backend. Dialog contents are read with dialogTexts and picked with clickDialogText.
 */
package zyx.unico.sdk.main.live

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.login.LoginDataBean
import zyx.unico.sdk.main.live.message.LiveApplyMicMessage
import zyx.unico.sdk.main.live.message.LiveBanSpeakMessage
import zyx.unico.sdk.main.live.message.LiveCancelAdminMessage
import zyx.unico.sdk.main.live.message.LiveCancelMuteMessage
import zyx.unico.sdk.main.live.message.LiveFansAdmissionMessage
import zyx.unico.sdk.main.live.message.LiveFollowAnchorMessage
import zyx.unico.sdk.main.live.message.LiveGameRewardMessage
import zyx.unico.sdk.main.live.message.LiveGiftMessage
import zyx.unico.sdk.main.live.message.LiveKickMessage
import zyx.unico.sdk.main.live.module.room.LiveRoomFragment
import zyx.unico.sdk.main.live.pk.SearchPkController
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.account.LoginUtil
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.main.personal.dialogTexts
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.main.personal.text

/** The start-live screen, the open room (its chat, PK search and PK contribution list) and the live chat lines. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {

    private val backend = Backend()

    @Before
    fun noRoom() {
        // Cleared before each test so that a room or a user left by an earlier test is not taken
        // as already present.
        LiveController.roomInfo.value = null
        AppUserController.user.value = null
    }

    @After
    fun stop() {
        // Ends the live through LiveController after every test, whether or not it opened a room.
        LiveController.anchorEndLive()
        backend.stop()
    }

    /** Signs in as a woman, opens the live screen as its entry does and starts the room "100". */
    private fun openRoom(): LiveActivity {
        // Both answers are set before login and the start click, which make these requests.
        backend.answers["member/selfInfo"] = """{"code":0,"data":{"id":5,"gender":2}}"""
        backend.answers["room/anchorStartLive"] = """{"code":0,"data":{"anchorInfo":{"id":5},"roomNo":"100"}}"""
        // A plain activity used only as the context of the intent that opens the live screen.
        val entry = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Login is expected to fetch selfInfo; the await holds until the user it sets is present.
        LoginUtil.login(LoginDataBean(id = 5, token = "tk"))
        await { AppUserController.user.value }
        val screen = Robolectric.buildActivity(LiveActivity::class.java, Intent(entry, LiveActivity::class.java)).setup().get()
        // The start click is expected to request room/anchorStartLive and put the room fragment in
        // place.
        screen.findViewById<View>(R.id.startLiveButton).performClick()
        await { screen.supportFragmentManager.findFragmentById(R.id.fragments) as? LiveRoomFragment }
        return screen
    }

    /** The text of each row of list, scrolled into sight one by one. */
    private fun lines(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { position ->
        list.scrollToPosition(position)
        (await { list.findViewHolderForAdapterPosition(position) }.itemView as TextView).text.toString()
    }

    @Test
    fun theStartLiveScreenSetsTheBeautyAndOpensTheRoom() {
        // This answer has no roomNo, only anchor 8, so the room info's anchor id can be checked on
        // its own.
        backend.answers["room/anchorStartLive"] = """{"code":0,"data":{"anchorInfo":{"id":8}}}"""
        // Opened without a login or an entry activity.
        val screen = Robolectric.buildActivity(LiveActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.beautySettingButton).performClick()
        // The beauty button is expected to open a dialog containing "美颜".
        await { dialogTexts().takeIf { "美颜" in it } }
        screen.findViewById<View>(R.id.startLiveButton).performClick()
        // Waits until the start request is made.
        backend.sent("room/anchorStartLive")
        assertEquals(8, await { LiveController.roomInfo.value }.anchorInfo?.id)
        await { screen.supportFragmentManager.findFragmentById(R.id.fragments) as? LiveRoomFragment }
    }

    @Test
    fun theRoomShowsEachLiveMessageOfItsChatRoomAsALineAndClosingEndsIt() {
        val screen = openRoom()
        val client = RongIMClient.getInstance()
        // JSON members spliced into message bodies: Ann as the sender and Bea as the target.
        val ann = """"sender":{"memberId":1,"nickName":"Ann"}"""
        val bea = """"target":{"memberId":2,"nickName":"Bea"}"""
        // Each key pairs a message type with its body, and each value is the expected end of its
        // line. mapOf keeps insertion order, so the values line up with the rows; for example,
        // banTime 60000 ms reads "1分钟".
        val sent = mapOf(
            "text" to """{"content":"大家好",$ann}""" to "大家好",
            "applyMic" to "{$ann}" to "Ann 申请上麦，正在等待",
            "banSpeak" to """{$bea,"extra":{"banTime":60000}}""" to "Bea 被管理员禁言1分钟",
            "cancelAdmin" to "{$bea}" to "Bea 被主播取消房间管理员",
            "cancelMute" to "{$bea}" to "Bea 被管理员取消禁言",
            "fansAdmission" to """{"extra":{"memberId":3,"nickName":"Cat"}}""" to "Cat 加入了粉丝团",
            "followAnchor" to "{$ann}" to "Ann 关注了主播",
            "gift" to """{$ann,"extra":{"giftName":"玫瑰","totalGiftAmount":2}}""" to "Ann 送给主播 玫瑰 [giftIcon] x2",
            "kick" to "{$ann,$bea}" to "Ann 将 Bea 踢出房间！",
            "gameReward" to """{"extra":{"text":"中奖了"}}""" to "中奖了"
        )
        // Each entry is received as liveRoom:<type> in chat room "100" from sender "1".
        sent.forEach { (message, _) -> client.receive(Conversation.ConversationType.CHATROOM, "100", "1", "liveRoom:${message.first}", message.second) }
        // A message for room "200" must not show, which is why the line count must equal the map's
        // size.
        client.receive(Conversation.ConversationType.CHATROOM, "200", "1", "liveRoom:text", """{"content":"别的房间"}""")
        val shown = lines(screen.findViewById(R.id.liveChat))
        assertEquals(sent.size, shown.size)
        // endsWith allows text before the expected words, and the assertion message is the line
        // itself.
        shown.zip(sent.values).forEach { (line, said) -> assertTrue(line, line.endsWith(said)) }

        screen.findViewById<View>(R.id.closeRoomButton).performClick()
        // Closing is expected to send roomNo=100, finish the screen and clear the room info.
        assertEquals("roomNo=100", backend.sent("room/anchorEndLive"))
        assertTrue(screen.isFinishing)
        assertNull(LiveController.roomInfo.value)
        // Once the room is closed, receive for room "100" is expected to return null.
        assertNull(client.receive(Conversation.ConversationType.CHATROOM, "100", "1", "liveRoom:text", """{"content":"晚了"}"""))
    }

    @Test
    fun thePkEntrySearchesPageByPageShowsTheEmptyRowAndSendsTheInvite() {
        val screen = openRoom()
        // Twenty members, A1 to A20: a full page for rows=20.
        val page = (1..20).joinToString(",") { """{"memberId":$it,"nickName":"A$it"}""" }
        backend.answers["pk/userList"] = """{"code":0,"data":[$page]}"""
        // The answer keyed by the full page 2 query is empty, so the search has nothing after the
        // first page.
        backend.answers["pk/userList?type=0&search=&page=2&rows=20"] = """{"code":0,"data":[]}"""
        screen.findViewById<View>(R.id.pkButton).performClick()
        assertEquals("type=0&search=&page=1&rows=20", backend.sent("pk/userList"))
        await { dialogTexts().takeIf { "A1" in it && "邀请" in it } }
        // After the first page shows, a request for page 2 is expected to follow.
        assertEquals("type=0&search=&page=2&rows=20", backend.sent("pk/userList"))
        // The end-of-list marker "id_no_more" is expected as the last entry of the search state.
        await { SearchPkController.searchResultState.list.lastOrNull()?.takeIf { it == "id_no_more" } }

        backend.answers["pk/invite"] = """{"code":0}"""
        // Clicks the first invite button, which is A1's, so the body is memberId=1 and the toast
        // names A1.
        clickDialogText("邀请")
        assertEquals("memberId=1", backend.sent("pk/invite"))
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "已向A1发出PK邀请" } }

        // The PK dialog is expected to be the room fragment's only child fragment; single throws
        // if there are more.
        val dialog = (screen.supportFragmentManager.findFragmentById(R.id.fragments) as LiveRoomFragment).childFragmentManager.fragments.single().requireView()
        // An empty answer for the "Z" search, which the dialog is expected to show as "暂无数据" with
        // A1 gone.
        backend.answers["pk/userList?type=0&search=Z&page=1&rows=20"] = """{"code":0,"data":[]}"""
        dialog.findViewById<TextView>(R.id.pkSearchInput).text = "Z"
        dialog.findViewById<View>(R.id.pkSearchButton).performClick()
        assertEquals("type=0&search=Z&page=1&rows=20", backend.sent("pk/userList"))
        await { dialogTexts().takeIf { "暂无数据" in it && "A1" !in it } }
    }

    @Test
    fun theContributionEntryListsTheContributorsAndARowOpensTheirProfile() {
        val screen = openRoom()
        // Contributors are expected to show with ranks 1 and 2 beside their names.
        backend.answers["pk/contributionList"] = """{"code":0,"data":[{"memberId":7,"nickName":"Ann"},{"memberId":8,"nickName":"Bea"}]}"""
        screen.findViewById<View>(R.id.contributionButton).performClick()
        assertEquals("roomNo=100", backend.sent("pk/contributionList"))
        await { dialogTexts().takeIf { it.containsAll(listOf("1", "Ann", "2", "Bea")) } }
        (text(ShadowDialog.getLatestDialog().window!!.decorView, "Bea")!!.parent as View).performClick()
        // The click on Bea's row, the parent of her name's TextView, is expected to open her
        // profile.
        val profile = shadowOf(screen).nextStartedActivity
        assertEquals(UserInfoNewActivity::class.java.name, profile.component!!.className)
        // Bea's memberId is 8.
        assertEquals(8, profile.getIntExtra("memberId", 0))
    }

    @Test
    fun eachKindOfLiveChatLineReadsAsItSays() {
        // Formats messages directly, with no room or chat list involved.
        val context = RuntimeEnvironment.getApplication()
        val ann = """"sender":{"memberId":1,"nickName":"Ann","gender":2,"age":20,"financeLevel":3}"""
        val bea = """"target":{"memberId":2,"nickName":"Bea"}"""
        // Each message's formatted content is read as a plain string, with a fresh TextView passed
        // in.
        fun line(message: zyx.unico.sdk.main.live.message.LiveMessage) = message.getFormattedContent(context, TextView(context)).toString()
        assertTrue(line(LiveKickMessage(JSONObject("{$ann,$bea}"))).endsWith("Ann 将 Bea 踢出房间！"))
        assertTrue(line(LiveGiftMessage(JSONObject("""{$ann,"extra":{"giftName":"玫瑰","totalGiftAmount":3}}"""))).endsWith("Ann 送给主播 玫瑰 [giftIcon] x3"))
        // banTime 120000 ms is expected to read as 2 minutes, "2分钟".
        assertTrue(line(LiveBanSpeakMessage(JSONObject("""{$bea,"extra":{"banTime":120000}}"""))).endsWith("Bea 被管理员禁言2分钟"))
        assertTrue(line(LiveCancelAdminMessage(JSONObject("{$bea}"))).endsWith("Bea 被主播取消房间管理员"))
        assertTrue(line(LiveCancelMuteMessage(JSONObject("{$bea}"))).endsWith("Bea 被管理员取消禁言"))
        assertTrue(line(LiveFollowAnchorMessage(JSONObject("{$ann}"))).endsWith("Ann 关注了主播"))
        // Fans admission and game reward are compared whole, so these two lines must start with
        // nothing before the text.
        assertEquals("Cat 加入了粉丝团", line(LiveFansAdmissionMessage(JSONObject("""{"extra":{"nickName":"Cat"}}"""))))
        assertEquals("中奖", line(LiveGameRewardMessage(JSONObject("""{"extra":{"text":"中奖"}}"""))))
        val mic = LiveApplyMicMessage(JSONObject("{$ann}"))
        assertEquals("Ann 申请上麦，正在等待", line(mic))
        // The title, with null as the second argument, is expected to begin with Ann's name
        // followed by the tokens for gender 2, age 20 and financeLevel 3: "[g:2#a:20] [fLv3]".
        val title = mic.getTitleFormattedContent(context, null).toString()
        assertTrue(title, title.startsWith("Ann [g:2#a:20] [fLv3] "))
    }
}
