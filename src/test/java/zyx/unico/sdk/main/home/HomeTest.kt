/*
 * Opens the home screen the way login does, through IndexActivity.startByLogin, under Robolectric
 * against the test Backend. It checks the tabs, the chain of startup dialogs, the discover feed's
 * playback, following and paging, the shortcut row, and the user's own page with its version check
 * and logout. Each test signs in a user through AppUserController first, and may preload
 * preferences or app config; the user's gender decides which rows and reminders the tests expect.
 * Homes opened by openHome are recorded so the After method can tear them down before the backend
 * stops. Two tests build a DiscoverViewHolder or DiscoverViewModel directly instead of going
 * through a home.
 */
package zyx.unico.sdk.main.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.AccountSignatureBean
import zyx.unico.sdk.bean.login.LoginDataBean
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.bean.personal.StartInitSysBean
import zyx.unico.sdk.main.home.discover.DiscoverFragment
import zyx.unico.sdk.main.home.discover.DiscoverViewHolder
import zyx.unico.sdk.main.home.discover.DiscoverViewModel
import zyx.unico.sdk.main.signv2.SignRewardV2DialogFragment
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.bean.VideoExploreInfo
import zyx.unico.sdk.bean.gift.GiftListBean
import zyx.unico.sdk.main.closefriend.CloseFriendActivity
import zyx.unico.sdk.main.live.LiveActivity
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.main.personal.dialogTexts
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.main.personal.settings.main.MineFragment
import zyx.unico.sdk.main.personal.text
import zyx.unico.sdk.main.personal.views
import zyx.unico.sdk.widgets.videoview.AppVideoView
import zyx.unico.sdk.main.task.TaskController
import zyx.unico.sdk.main.vips.svip.SVipDetailsActivity
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.TimeDateUtil
import zyx.unico.sdk.tools.Util

/** The home as login opens it: its pages, the startup dialog chain, the discover feed, the user's own page and its version check and logout. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val backend = Backend()

    @After
    fun stop() {
        // Every recorded home is paused, stopped and destroyed while the backend is still up, and
        // the backend is stopped last.
        homes.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    /**
     * Filled by openHome. It is declared below stop, but it is initialised with the instance,
     * before any test runs.
     */
    private val homes = mutableListOf<org.robolectric.android.controller.ActivityController<IndexActivity>>()

    private fun openHome(loginData: LoginDataBean?): IndexActivity {
        // A bare activity plays the login screen. startByLogin starts the home from it, and the
        // intent it started, carrying the login data, is the one the home is built from.
        val login = Robolectric.buildActivity(Activity::class.java).setup().get()
        IndexActivity.startByLogin(login, loginData)
        // Building from that exact intent passes whatever startByLogin put in it on to the home.
        // The controller is kept for teardown.
        return Robolectric.buildActivity(IndexActivity::class.java, shadowOf(login).nextStartedActivity).setup().also { homes.add(it) }.get()
    }

    @Test
    fun aNewUsersHomeShowsItsPagesAndOffersTeenMode() {
        AppUserController.set(SelfUserInfo(id = 7, gender = 1))
        // The test pairs the firstShowTeens value 1 in the userInfo store, together with firstFlag
        // 1 below, with the teen-mode offer.
        Util.spWrite("firstShowTeens", "1", "userInfo")
        val home = openHome(LoginDataBean(id = 7, firstFlag = 1))
        val tabs = home.findViewById<TabLayout>(R.id.indexTabs)
        // Tab titles in order. Index 2 is the discover page and index 4 the user's own page, the
        // indexes postPageIndex uses below.
        assertEquals(listOf("交友", "消息", "发现", "动态", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        clickDialogText("开启青少年模式")
        // Drains every started intent, since the teen password screen need not be the only or the
        // latest one.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(TeensSetPwdActivity::class.java.name in started)
    }

    @Test
    fun aWomansHomeRemindsOfTheCampaignAndOfSpendingOnceADay() {
        AppUserController.set(SelfUserInfo(id = 8, gender = 2))
        // The reminder text the test waits for comes from sysAccountConfig.homeHgAlert.
        AppConfigs.get().setup(StartInitSysBean(sysAccountConfig = AccountSignatureBean(homeHgAlert = "理性消费"), pureBagFlag = 0, homePageStyle = null, end = null))
        backend.answers["activity/tipsCommon"] = """{"code":0,"data":{"imgUrl":"","width":100,"height":50}}"""
        openHome(null)
        // Runs three seconds of main-looper time before looking for the reminder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        await { dialogTexts().firstOrNull { it == "理性消费" } }
        val today = TimeDateUtil.timeDesc(System.currentTimeMillis(), "yyyyMMdd")
        // Today's date, as yyyyMMdd, must be stored under hasRemind8, which holds the user id 8,
        // with hg, and later with hdXXX once the tip from activity/tipsCommon has run.
        assertEquals(today, Util.spReadString("hasRemind8", "hg"))
        await { Util.spReadString("hasRemind8", "hdXXX")?.takeIf { it == today } }
    }

    /**
     * Waits until the discover fragment exists and has a view, then returns its list.
     */
    private fun discoverList(home: IndexActivity) =
        await { home.supportFragmentManager.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }

    /**
     * The list after a frame. Now and then, in a run of the whole class under Robolectric, the
     * feed's list is left marked for layout with no request above it, so no frame lays it out;
     * the poll asks for that layout again.
     */
    private fun laidOut(list: RecyclerView) = list.apply {
        if (isLayoutRequested) requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    @Test
    fun theDiscoverPageListsVideosPlaysTheFirstWithItsTimeAndFollowsItsMember() {
        AppUserController.set(SelfUserInfo(id = 7, gender = 1))
        val url = "http://video.example/d.mp4"
        // Registers 65 000 ms of media for the url with no preparation delay. The player then
        // reports 1 min 5 s, so the time label is expected to end in / 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(65_000, 0))
        backend.answers["video/explore"] = """{"code":0,"data":[{"memberId":3,"nickName":"小美","videoId":11,"followed":0,"videoUrl":"$url"}]}"""
        backend.answers["room/follow2"] = """{"code":0,"data":{}}"""
        val home = openHome(null)
        // Turns the home to page 2, the discover tab.
        TaskController.postPageIndex(2)
        val list = discoverList(home)
        // Each try goes through laidOut, which runs a frame and asks again for any layout left
        // pending.
        val card = await { laidOut(list).findViewHolderForAdapterPosition(0) as? DiscoverViewHolder }
        assertEquals("小美", card.binding.nickname.text)
        // Each try advances a second so playback moves on. The wait ends once the label shows the
        // 01:05 total and the shared player reports playing.
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); card.binding.timeView.text.toString().takeIf { it.endsWith("/ 01:05") && DiscoverViewHolder.videoView?.isPlaying == true } }
        val video = DiscoverViewHolder.videoView!!
        // The shared video view must be laid out with a non-zero height equal to the card's video
        // area.
        assertTrue(video.height > 0 && video.height == card.binding.itemVideo.height)
        card.binding.follow.performClick()
        // Following sends the card's memberId, 3.
        assertEquals("memberId=3", backend.sent("room/follow2"))
        // After the follow, the first card as bound again must hide its follow button.
        await { (laidOut(list).findViewHolderForAdapterPosition(0) as? DiscoverViewHolder)?.takeIf { it.binding.follow.visibility == View.GONE } }
    }

    @Test
    fun aDiscoverCardWithoutAVideoShowsItsThumbnailAndNoLoadingIcon() {
        AppUserController.set(SelfUserInfo(id = 7, gender = 1))
        backend.answers["video/explore"] = """{"code":0,"data":[{"memberId":3,"nickName":"小美","videoId":11,"followed":0}]}"""
        val home = openHome(null)
        TaskController.postPageIndex(2)
        val list = discoverList(home)
        val card = await { laidOut(list).findViewHolderForAdapterPosition(0) }
        // The card's AppVideoView is looked up among all the views under the item.
        val video = await { views(card.itemView).firstOrNull { it is AppVideoView } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // With no videoUrl, after a second the thumbnail is visible and the loading icon is gone.
        assertEquals(View.VISIBLE to View.GONE, video.findViewById<View>(R.id.thumb).visibility to video.findViewById<View>(R.id.loading).visibility)
    }

    @Test
    fun aDiscoverCardReboundBeforeItsThumbnailLoadsShowsTheNewVideosThumbnail() {
        val (a, b) = "http://video.example/a.mp4" to "http://video.example/b.mp4"
        // Told apart by their widths: the retriever hands out copies.
        val (frameA, frameB) = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888) to Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888)
        // A frame at time 0 for each url. The copies handed out keep widths 2 for a and 3 for b,
        // which is how shown tells them apart.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(a), 0, frameA)
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(b), 0, frameB)
        // The holder is built on its own on a FrameLayout parent, outside any list.
        val card = DiscoverViewHolder(FrameLayout(Robolectric.buildActivity(Activity::class.java).setup().get()))
        fun shown() = (card.binding.bg.drawable as? BitmapDrawable)?.bitmap?.width
        card.bind(VideoExploreInfo(videoId = 2, videoUrl = b))
        // The first bind loads b's frame, width 3.
        await { shown()?.takeIf { it == 3 } }
        // a's frame is still loading when the card is bound to b again (whose frame is cached).
        card.bind(VideoExploreInfo(videoId = 1, videoUrl = a))
        card.bind(VideoExploreInfo(videoId = 2, videoUrl = b))
        // Gives a's late load half a second of looper and wall time to land. The assertion still
        // requires b's width 3, so a result for an earlier binding must not replace the frame of
        // the current one.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(3, shown())
    }

    @Test
    fun aFailedNextDiscoverPageIsAskedForAgain() {
        // Only the page-1 query has an answer, so the request for page 2 fails.
        backend.answers["video/explore?page=1&rows=20"] = """{"code":0,"data":[{"memberId":3,"videoId":11}]}"""
        val model = DiscoverViewModel()
        model.requestPage(true)
        assertEquals("page=1&rows=20", backend.sent("video/explore"))
        await { model.loading.value?.takeIf { it == LoadStatus.SUCCESS } }
        model.requestPage(false)
        // After a successful first page the next request is for page 2.
        assertEquals("page=2&rows=20", backend.sent("video/explore"))
        // Lets the failed page-2 reply be handled before asking again.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        model.requestPage(false)
        // After the failure the model asks for page 2 again instead of moving on to page 3.
        assertEquals("page=2&rows=20", backend.sent("video/explore"))
    }

    @Test
    fun closingTheSignDialogUnsignedGoesOnToTheNewUsersGift() {
        AppUserController.set(SelfUserInfo(id = 9, gender = 1))
        backend.answers["sign/list"] = """{"code":0,"data":{}}"""
        // The login data carries a register award with gift 3, and sign/list answers with empty
        // data.
        val home = openHome(LoginDataBean(id = 9, registerAward = listOf(GiftListBean(giftId = 3))))
        // Dismissing the sign dialog without signing must lead on to the 新人礼物 dialog.
        await { home.supportFragmentManager.fragments.filterIsInstance<SignRewardV2DialogFragment>().firstOrNull() }.dismiss()
        await { dialogTexts().firstOrNull { it == "新人礼物" } }
    }

    @Test
    fun theShortcutRowOpensSvipAndTurnsToTheDiscoverPage() {
        AppUserController.set(SelfUserInfo(id = 7, gender = 1))
        // Two shortcut entries, jumpSvip and jumpVideoAppointment, with the titles given.
        backend.answers["home/tab"] = """{"code":0,"data":[{"jumpAddress":"jumpSvip","tabTitle":"SVIP"},{"jumpAddress":"jumpVideoAppointment","tabTitle":"约会"}]}"""
        val home = openHome(null)
        // Waits until the row has laid out both entries as children.
        val row = await { home.findViewById<RecyclerView>(R.id.makeTopRecyclerView)?.takeIf { it.childCount == 2 } }
        row.getChildAt(0).findViewById<View>(R.id.itemViewClick).performClick()
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(SVipDetailsActivity::class.java.name in started)
        row.getChildAt(1).findViewById<View>(R.id.itemViewClick).performClick()
        // The second entry turns the pager to index 2, the discover tab.
        await { home.findViewById<ViewPager2>(R.id.indexPager).takeIf { it.currentItem == 2 } }
    }

    private fun minePage(home: IndexActivity): View {
        TaskController.postPageIndex(4)
        // Turns to page 4 and waits until the view of MineFragment is shown on screen.
        return await { home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()?.view?.takeIf { it.isShown } }
    }

    /**
     * Robolectric hands out the most recent started intent first, so reversing puts the list in
     * start order, the order the expected list below is written in. Each call also empties the
     * queue.
     */
    private fun startedBy(home: IndexActivity) = generateSequence { shadowOf(home).nextStartedActivity }.toList().reversed()

    @Test
    fun aWomansOwnPageOpensHerProfileAndTheScreensOfItsRows() {
        AppUserController.set(SelfUserInfo(id = 8, gender = 2, nickName = "Ann"))
        val home = openHome(null)
        val page = minePage(home)
        startedBy(home) // what the home itself started
        (await { text(page, "Ann") }.parent as View).performClick()
        listOf("我的密友", "开始直播").forEach { text(page, it)!!.performClick() }
        val started = startedBy(home)
        // The profile is opened for the signed-in user's own id, 8.
        assertEquals(8, started[0].getIntExtra("memberId", 0))
        assertEquals(listOf(UserInfoNewActivity::class.java, CloseFriendActivity::class.java, LiveActivity::class.java).map { it.name }, started.map { it.component!!.className })
    }

    @Test
    fun checkingForUpdatesSaysTheAppIsLatestOrShowsTheUpdateDialog() {
        AppUserController.set(SelfUserInfo(id = 7, gender = 1))
        backend.answers["version/appVersion"] = """{"code":0,"data":{"versionNo":"0"}}"""
        // An answer of version 0 is expected to give the up-to-date toast.
        val check = text(minePage(openHome(null)), "检查更新")!!
        check.performClick()
        backend.sent("version/appVersion")
        assertEquals("当前版本为最新版本", await { ShadowToast.getTextOfLatestToast() })
        // The answer is swapped before the second click: version 999 with remark 修复问题, whose text
        // must appear in the update dialog.
        backend.answers["version/appVersion"] = """{"code":0,"data":{"versionNo":"999","minVersion":"1","remark":"修复问题"}}"""
        // Runs a second of main-looper time between the two clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        check.performClick()
        await { dialogTexts().firstOrNull { it == "修复问题" } }
    }

    @Test
    fun aManHasNoLiveRowAndLogsOutToTheLoginScreen() {
        AppUserController.set(SelfUserInfo(id = 7, gender = 1))
        val home = openHome(null)
        val page = minePage(home)
        // A gender 1 user's page has no 开始直播 row at all.
        assertNull(text(page, "开始直播"))
        text(page, "退出登录")!!.performClick()
        // Logging out finishes the home and starts LoginTypesActivity.
        await { home.takeIf { it.isFinishing } }
        assertTrue(LoginTypesActivity::class.java.name in startedBy(home).map { it.component?.className })
    }
}
