/*
 * Tests the game tabs and panels against the canned Backend answers and the IM client. Fragments
 * are hosted in a bare activity. The texts and click helpers find views by their visible text, and
 * idle advances the main looper's clock so that spins, countdowns and delayed chat rows can
 * finish. The turntable, egg and mining tests check both the request body and the text shown
 * afterwards. The chat-room tests feed messages through RongIMClient.receive.
 */
package zyx.unico.sdk.main.game

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.AccountSignatureBean
import zyx.unico.sdk.bean.personal.StartInitSysBean
import zyx.unico.sdk.main.game.egg.EggController
import zyx.unico.sdk.main.game.egg.EggMoreFragment
import zyx.unico.sdk.main.game.gamecenter.GEggFragment
import zyx.unico.sdk.main.game.gamecenter.GameCenterActivity
import zyx.unico.sdk.main.game.gamecenter.GameChatLayout
import zyx.unico.sdk.main.game.gamecenter.GZPFragment
import zyx.unico.sdk.main.game.zp.widgets.GameZpView
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.dialogTexts
import zyx.unico.sdk.sdk.rong.RongIMManager2
import zyx.unico.sdk.tools.AppConfigs
import java.time.Duration

/** The game tabs and panels, with the server's answers from a local backend. */
@RunWith(RobolectricTestRunner::class)
class GameJobsTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    /**
     * commitNow adds the fragment synchronously, so its view exists as soon as this returns.
     */
    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * Collects the text of every TextView under the view, depth first. A label with two lines
     * comes back as one string containing a newline.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The label is often not the clickable view, so after await finds the exact text, the search
     * climbs the parents until one has a click listener.
     */
    private fun click(view: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = await { find(view) }
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    /**
     * Runs the main-looper tasks that fall due within the given milliseconds of simulated time.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun theTurntableSpinsToItsGiftsAndTheOpenPrizeMessageShowsTheResult() {
        backend.answers["zp/info"] = """{"code":0,"data":{"buttonList":[{"id":7,"text":"转一次","subText":"10豆"}]}}"""
        backend.answers["zp/prizeResult"] = """{"code":0,"data":{"status":0}}"""
        backend.answers["zp/draw"] = """{"code":0,"data":{"giftList":[{"giftName":"玫瑰","totalGiftAmount":2}]}}"""
        backend.answers["zp/weekRank"] = """{"code":0,"data":[{"nickName":"Ann","tianDouCount":30}]}"""
        val fragment = GZPFragment.newInstance(1, 9)
        host(fragment)
        val view = fragment.requireView()
        // The button joins text and subText with a newline in a single label. The draw then sends
        // the button's id 7 together with the fragment's sourceType 1 and targetId 9.
        click(view, "转一次\n10豆")
        assertEquals("id=7&sourceType=1&targetId=9", backend.sent("zp/draw"))
        // Waits until the view's manager reports the spin has started.
        await { view.findViewById<GameZpView>(R.id.gameView).getManager()!!.animating.value }
        // 3100 ms of simulated time lets the spin end, after which the gift list is shown as name
        // and count: "玫瑰" with totalGiftAmount 2 becomes "获得 玫瑰 x2".
        idle(3100)
        assertTrue("获得 玫瑰 x2" in texts(view))

        // The prize result now has status 1 with content. The commonRoom:openPrize message
        // received next leads to a dialog showing that content.
        backend.answers["zp/prizeResult"] = """{"code":0,"data":{"status":1,"content":"中了大奖"}}"""
        RongIMClient.getInstance().connect("3", null)
        RongIMClient.getInstance().receive(Conversation.ConversationType.PRIVATE, "1", "1", "commonRoom:openPrize", "{}")
        await { dialogTexts().takeIf { "中了大奖" in it } }

        view.findViewById<View>(R.id.rank).performClick()
        // The rank dialog shows tianDouCount 30 inside its text.
        await { dialogTexts().takeIf { "获得30甜豆" in it } }
    }

    @Test
    fun theGamePickerListsTheGamesAndATapOpensTheGameCenterOnItsTab() {
        backend.answers["game/list"] = """{"code":0,"data":[{"gameType":2,"gameName":"转盘"},{"gameType":3,"gameName":"猜拳"}]}"""
        val activity = host(Fragment())
        GameMainDialog(activity, 1, 9).show()
        // The dialog asks for the games of sourceType 1 as soon as it is shown.
        assertEquals("sourceType=1", backend.sent("game/list"))
        click(ShadowDialog.getLatestDialog().window!!.decorView, "转盘")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GameCenterActivity::class.java.name, next.component!!.className)
        // Tapping the game with gameType 2 passes the dialog's sourceType 1 and targetId 9 on,
        // together with the chosen type as selectGameType.
        assertEquals(listOf(1, 9, 2), listOf("sourceType", "targetId", "selectGameType").map { next.getIntExtra(it, 0) })
    }

    @Test
    fun theGameCenterShowsItsThreeTabsAndTheMiningTabTakesABetCountsDownAndToastsTheDraw() {
        // These round fields are shared by the info and bet answers. The info countdown is 100 and
        // the bet countdown is 1, so only the bet leads on to the result.
        val round = """"balance":"100","buyButtons":[{"betAmount":"10"},{"betAmount":"50"},{"betAmount":"90"}],"awards":[{"awardId":1,"awardName":"金"},{"awardId":2,"awardName":"银"}]"""
        backend.answers["mining/info"] = """{"code":0,"data":{$round,"countdown":100}}"""
        backend.answers["mining/bet"] = """{"code":0,"data":{$round,"countdown":1,"selfPlayingInfo":{"betInfos":[{"awardId":2,"betAmount":"50"}],"betTotalAmount":"50"}}}"""
        backend.answers["mining/result"] = """{"code":0,"data":{"lastRecordId":5,"awardResultMessage":"挖到银","awardIds":[2]}}"""
        val screen = Robolectric.buildActivity(GameCenterActivity::class.java).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(3, pager.adapter!!.count)
        // The tv1 to tv3 tabs select pager pages 0 to 2. Tab tv1 returns to the first page, where
        // the mining game is.
        screen.findViewById<View>(R.id.tv3).performClick()
        assertEquals(2, pager.currentItem)
        screen.findViewById<View>(R.id.tv1).performClick()
        val tab = screen.findViewById<View>(R.id.gameLayout)
        click(tab, "50")
        // Tapping the bet amount first selects it. The award label shows its name and the member's
        // current bet, "银" with 0, and tapping it sends award 2 with the chosen amount.
        click(tab, "银\n0")
        assertEquals("awardId=2&betAmount=50", backend.sent("mining/bet"))
        // After the bet the label reads 50, taken from the answer's selfPlayingInfo.
        await { texts(tab).takeIf { "银\n50" in it } }
        // Running just past the countdown of 1 makes the screen request mining/result, and the
        // next line waits for that request.
        idle(1100)
        backend.sent("mining/result")
        // The draw is shown as a toast with a custom view, whose texts include the
        // awardResultMessage.
        await { idle(100); ShadowToast.getLatestToast()?.view?.let { texts(it) }?.takeIf { "挖到银" in it } }
    }

    @Test
    fun theGameRoomChatShowsRoomLinesAtOnceAndRewardTipsAfterTheirWait() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The layout is used on its own, without the game center, to watch its chat list directly.
        activity.setContentView(GameChatLayout(activity))
        val rows = activity.findViewById<RecyclerView>(R.id.chat).adapter!!
        val client = RongIMClient.getInstance()
        client.connect("3", null)
        RongIMManager2.joinChatRoom("game")
        client.receive(Conversation.ConversationType.CHATROOM, "game", "5", "liveRoom:text", """{"content":"hi","sender":{"memberId":5}}""")
        client.receive(Conversation.ConversationType.CHATROOM, "game", "5", "liveRoom:gameReward", """{"gameType":"2","extra":{"text":"金蛋"}}""")
        // After idle(0) only the text line is shown. The gameReward tip is held back, and appears
        // once 1500 ms more have run.
        idle(0)
        assertEquals(1, rows.itemCount)
        idle(1500)
        assertEquals(2, rows.itemCount)
        // Leaves the room joined above.
        RongIMManager2.exitChatRoom("game")
    }

    @Test
    fun theGameCenterShowsTheRoomsMessagesAsRowsBelowTheGame() {
        // Sets gameChatRoom so the game center joins the room "game" and shows its messages.
        AppConfigs.get().setup(StartInitSysBean(sysAccountConfig = AccountSignatureBean(gameChatRoom = "game"), pureBagFlag = 0, homePageStyle = null, end = null))
        val client = RongIMClient.getInstance()
        client.connect("3", null)
        val controller = Robolectric.buildActivity(GameCenterActivity::class.java).setup()
        val screen = controller.get()
        client.receive(Conversation.ConversationType.CHATROOM, "game", "5", "liveRoom:text", """{"content":"hi","sender":{"memberId":5}}""")
        val chat = screen.findViewById<RecyclerView>(R.id.chat)
        // Each poll advances the looper by 100 ms and waits until the first row has been laid out
        // with a non-zero height.
        val row = await { idle(100); chat.getChildAt(0)?.takeIf { it.height > 0 } }
        assertTrue("hi" in texts(row))
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        val game = screen.findViewById<View>(R.id.refreshLayout)
        // The game area has to end above the chat list, and the row has to lie within the list's
        // bottom edge.
        assertTrue(top(game) + game.height <= top(chat) && top(row) + row.height <= top(chat) + chat.height)
        controller.pause().stop().destroy()
        // AppConfigs is shared through get(), so the config is set again without gameChatRoom once
        // the screen is destroyed.
        AppConfigs.get().setup(StartInitSysBean(pureBagFlag = 0, homePageStyle = null, end = null))
    }

    @Test
    fun anEggDrawShowsItsGiftsThenFreesTheButtonsAlsoAfterTheViewIsBuiltAgain() {
        backend.answers["egg/info"] = """{"code":0,"data":{"buttonList":[{"id":1,"text":"1次"},{"id":2,"text":"10次"},{"id":3,"text":"100次"}]}}"""
        backend.answers["egg/draw"] = """{"code":0,"data":{"giftList":[{"giftName":"金蛋","totalGiftAmount":1}]}}"""
        val fragment = GEggFragment.newInstance(2, 5)
        val activity = host(fragment)
        // Takes the first egg/info request, so that a later check can expect another one.
        backend.sent("egg/info")
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // Detaching and attaching rebuilds the fragment's view. The rest of the test runs against
        // the rebuilt view.
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        val button = fragment.requireView().findViewById<View>(R.id.button2)
        // Waits for the button's tag to be set from the info answer before clicking it.
        await { button.tag }
        button.performClick()
        // button2 is the second entry, id 2. sourceType 2 and targetId 5 come from newInstance.
        assertEquals("id=2&sourceType=2&targetId=5", backend.sent("egg/draw"))
        assertFalse(button.isEnabled)
        await { idle(100); texts(fragment.requireView()).takeIf { "获得 金蛋 x1" in it } }
        // The button is disabled while the draw runs. It is enabled again once another 900 ms have
        // passed after the gifts appear.
        idle(900)
        assertTrue(button.isEnabled)
        // A further egg/info request follows the draw.
        backend.sent("egg/info")
    }

    @Test
    fun theEggPanelListsTheDrawsOfTheMonthChosenAndTheRanking() {
        backend.answers["egg/history"] = """{"code":0,"data":[{"recordId":1,"titleName":"砸1次","time":0,"giftCount":3}]}"""
        backend.answers["egg/rank"] = """{"code":0,"data":[{"nickName":"Bea","tianDouCount":40}]}"""
        val activity = host(Fragment())
        val panel = EggMoreFragment("rule")
        panel.show(activity.supportFragmentManager)
        // Runs the pending work from show so that the panel's view exists.
        idle(0)
        val view = panel.requireView()
        click(view, "记录")
        // The history tab first asks for rangeType 0, page 1 of 20 rows. giftCount 3 is shown as
        // "x3".
        assertEquals("rangeType=0&page=1&rows=20", backend.sent("egg/history"))
        await { texts(view).takeIf { "x3" in it } }
        backend.answers["egg/history"] = """{"code":0,"data":[]}"""
        // With an empty page now answered, the controller's list ends with the no-more marker.
        await { EggController.gameHistoryState.list.takeIf { it.last() == "id_no_more" } }
        click(view, "本月")
        idle(0)
        // The month picker opens as a popup window. Picking the other month there switches the
        // request to rangeType 1.
        click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "上月")
        // The body is read repeatedly until the rangeType 1 request appears.
        await { backend.sent("egg/history").takeIf { it == "rangeType=1&page=1&rows=20" } }

        click(view, "排行")
        backend.sent("egg/rank")
        // The ranking shows tianDouCount 40 inside its text.
        await { texts(view).takeIf { "获得40甜豆" in it } }
    }
}
