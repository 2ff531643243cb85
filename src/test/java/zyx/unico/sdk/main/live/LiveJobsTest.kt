package zyx.unico.sdk.main.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.live.RoomContributionUserBean
import zyx.unico.sdk.main.live.message.LiveApplyMicMessage
import zyx.unico.sdk.main.live.message.LiveBanSpeakMessage
import zyx.unico.sdk.main.live.message.LiveCancelAdminMessage
import zyx.unico.sdk.main.live.message.LiveCancelMuteMessage
import zyx.unico.sdk.main.live.message.LiveFollowAnchorMessage
import zyx.unico.sdk.main.live.message.LiveGameRewardMessage
import zyx.unico.sdk.main.live.message.LiveGiftMessage
import zyx.unico.sdk.main.live.message.LiveKickMessage
import zyx.unico.sdk.main.live.pk.PkContributionAdapter
import zyx.unico.sdk.main.live.pk.SearchPkController
import zyx.unico.sdk.main.live.pk.SearchResultAdapter
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.dialogTexts

/** The start-live screen, the PK lists and the live chat lines. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun list(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            activity.setContentView(this)
        }
    }

    @Test
    fun theStartLiveScreenSetsTheBeautyAndOpensTheRoom() {
        backend.answers["room/anchorStartLive"] = """{"code":0,"data":{"anchorInfo":{"id":8}}}"""
        val screen = Robolectric.buildActivity(LiveActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.beautySettingButton).performClick()
        await { dialogTexts().takeIf { "美颜" in it } }
        screen.findViewById<View>(R.id.startLiveButton).performClick()
        backend.sent("room/anchorStartLive")
        assertEquals(8, await { LiveController.roomInfo.value }.anchorInfo?.id)
        await { screen.supportFragmentManager.executePendingTransactions(); true }
        assertNull(screen.supportFragmentManager.findFragmentById(R.id.fragments))
    }

    @Test
    fun thePkSearchListsTheAnchorsFoundAndAsksForTheNextPageAtTheEnd() {
        val page = (1..20).joinToString(",") { """{"memberId":$it,"nickName":"A$it"}""" }
        backend.answers["pk/userList"] = """{"code":0,"data":[$page]}"""
        val adapter = SearchResultAdapter()
        val view = list(adapter)
        SearchPkController.searchPkUserListData.observeForever { adapter.submitList(it) }
        SearchPkController.reqSearchPkUserList(true, "A")
        assertEquals("type=0&search=A&page=1&rows=20", backend.sent("pk/userList"))
        await { texts(view).takeIf { "A1" in it && "邀请" in it } }
        backend.answers["pk/userList"] = """{"code":0,"data":[]}"""
        assertEquals("type=0&search=A&page=2&rows=20", backend.sent("pk/userList"))
    }

    @Test
    fun thePkContributionListShowsEachContributorInPlace() {
        val adapter = PkContributionAdapter()
        val view = list(adapter)
        adapter.set(listOf(RoomContributionUserBean(1, "Ann"), RoomContributionUserBean(2, "Bea")))
        await { texts(view).takeIf { it == listOf("Ann", "1", "Bea", "2") } }
    }

    @Test
    fun eachKindOfLiveChatLineReadsAsItSays() {
        val context = RuntimeEnvironment.getApplication()
        val ann = """"sender":{"memberId":1,"nickName":"Ann","gender":2,"age":20,"financeLevel":3}"""
        val bea = """"target":{"memberId":2,"nickName":"Bea"}"""
        fun line(message: zyx.unico.sdk.main.live.message.LiveMessage) = message.getFormattedContent(context, TextView(context)).toString()
        assertTrue(line(LiveKickMessage(JSONObject("{$ann,$bea}"))).endsWith("Ann 将 Bea 踢出房间！"))
        assertTrue(line(LiveGiftMessage(JSONObject("""{$ann,"extra":{"giftName":"玫瑰","totalGiftAmount":3}}"""))).endsWith("Ann 送给主播 玫瑰 [giftIcon] x3"))
        assertTrue(line(LiveBanSpeakMessage(JSONObject("""{$bea,"extra":{"banTime":120000}}"""))).endsWith("Bea 被管理员禁言2分钟"))
        assertTrue(line(LiveCancelAdminMessage(JSONObject("{$bea}"))).endsWith("Bea 被主播取消房间管理员"))
        assertTrue(line(LiveCancelMuteMessage(JSONObject("{$bea}"))).endsWith("Bea 被管理员取消禁言"))
        assertTrue(line(LiveFollowAnchorMessage(JSONObject("{$ann}"))).endsWith("Ann 关注了主播"))
        assertEquals("中奖", line(LiveGameRewardMessage(JSONObject("""{"extra":{"text":"中奖"}}"""))))
        val mic = LiveApplyMicMessage(JSONObject("{$ann}"))
        assertEquals("Ann 申请上麦，正在等待", line(mic))
        val title = mic.getTitleFormattedContent(context, null).toString()
        assertTrue(title, title.startsWith("Ann [g:2#a:20] [fLv3] "))
    }
}
