/*
 * Tests the campaign dialogs that the home screen shows at startup, and the national-day page.
 * openHome starts IndexActivity the way login does and runs three seconds of main-looper time so
 * that the startup chain reaches the campaign requests. Each home's controller is kept so that
 * stop() can tear it down before closing the backend. started collects every activity a screen has
 * launched. Dialogs and launched screens are found through Robolectric's shadows.
 */
package zyx.unico.sdk.main.hd

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.hd.double11.HdDouble11Helper
import zyx.unico.sdk.main.hd.guoqing.home.NationalDayHomeActivity
import zyx.unico.sdk.main.hd.jika.HdJiKaHelper
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.main.personal.dialogTexts
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity

/** The home's campaign dialogs (double 11, season card) and the national-day page. */
@RunWith(RobolectricTestRunner::class)
class CampaignTest {

    private val backend = Backend()
    private val homes = mutableListOf<org.robolectric.android.controller.ActivityController<IndexActivity>>()

    @After
    fun stop() {
        homes.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    /** Opens the home as login does and lets its startup chain reach the campaign helpers. */
    private fun openHome(): IndexActivity {
        val login = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The home is started from a plain activity, and the intent it launches is then used to
        // build IndexActivity, as login would.
        IndexActivity.startByLogin(login, null)
        val home = Robolectric.buildActivity(IndexActivity::class.java, shadowOf(login).nextStartedActivity).setup().also { homes.add(it) }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return home
    }

    /**
     * Collects the intents the activity has started until the shadow returns null, taking them off
     * its queue.
     */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    @Test
    fun theDouble11DialogShowsOnceADayAndOpensItsPage() {
        AppUserController.set(SelfUserInfo(id = 7, gender = 1))
        backend.answers["activity/tipsDouble11"] = """{"code":0,"data":{"imgUrl":"","width":300,"height":400,"linkUrl":"https://hd.example/double11"}}"""
        val home = openHome()
        val dialog = await { ShadowDialog.getShownDialogs().filterIsInstance<HdDouble11Helper.Double11HdInfoDialog>().singleOrNull() }
        dialog.findViewById<View>(R.id.confirm).performClick()
        // The confirm button opens WebJSActivity with the answer's linkUrl.
        assertTrue(started(home).any { it.component?.className == WebJSActivity::class.java.name && it.getStringExtra("url") == "https://hd.example/double11" })
        openHome()
        // The sleep lets the second home's background work run before its main-looper tasks are
        // flushed. The count stays at 1 because the dialog is not shown again on the same day.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<HdDouble11Helper.Double11HdInfoDialog>().size)
    }

    @Test
    fun theSeasonCardDialogShowsItsGiftsAndOpensItsPage() {
        AppUserController.set(SelfUserInfo(id = 7, gender = 1))
        backend.answers["activity/tipsJiKa"] = """{"code":0,"data":{"activityName":"冬季卡","activityDesc":"集卡赢礼物","linkUrl":"https://hd.example/jika",""" +
            """"giftList":[{"giftName":"玫瑰","giftGetCount":3},{"giftName":"钻戒","giftGetCount":1}]}}"""
        val home = openHome()
        // The dialog shows the activity's name and description, and each gift's name with its
        // count as "x3" and "x1".
        await { dialogTexts().takeIf { it.containsAll(listOf("冬季卡", "集卡赢礼物", "玫瑰", "x3", "钻戒", "x1")) } }
        ShadowDialog.getShownDialogs().filterIsInstance<HdJiKaHelper.JiKaDialog>().single().findViewById<View>(R.id.goDetails).performClick()
        assertTrue(started(home).any { it.component?.className == WebJSActivity::class.java.name && it.getStringExtra("url") == "https://hd.example/jika" })
    }

    @Test
    fun withoutAnAnswerTheHomeShowsNoCampaignDialog() {
        AppUserController.set(SelfUserInfo(id = 7, gender = 1))
        openHome()
        // The home did make the request. With no answer stored for it, neither campaign dialog is
        // shown.
        backend.sent("activity/tipsJiKa")
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it is HdDouble11Helper.Double11HdInfoDialog || it is HdJiKaHelper.JiKaDialog })
    }

    @Test
    fun theNationalDayPageListsItsCouplesAndOpensTheOtherGender() {
        AppUserController.set(SelfUserInfo(id = 7, gender = 1))
        backend.answers["activity/tipsCommon"] = """{"code":0,"data":{"imgUrl":"","width":100,"height":50}}"""
        backend.answers["activity/nationalDayCpList"] = """{"code":0,"data":[{"boyMemberId":11,"boyNickName":"阿明","girlMemberId":12,"girlNickName":"小红","balloonCount":99},""" +
            """{"boyMemberId":21,"boyNickName":"阿强","girlMemberId":22,"girlNickName":"小美","balloonCount":5}]}"""
        val home = openHome()
        // Confirming the common campaign dialog opens NationalDayHomeActivity. Its intent is then
        // used to build the page.
        clickDialogText("确定")
        val page = Robolectric.buildActivity(NationalDayHomeActivity::class.java, started(home).first { it.component?.className == NationalDayHomeActivity::class.java.name }).setup().get()
        val list = page.findViewById<LinearLayout>(R.id.pageList)
        await { list.takeIf { it.childCount == 2 } }
        val second = list.getChildAt(1)
        assertEquals("阿强", second.findViewById<android.widget.TextView>(R.id.boyUserName).text.toString())
        // balloonCount 5 is shown followed by a suffix, as "5个气球".
        assertEquals("5个气球", second.findViewById<android.widget.TextView>(R.id.balloonCount).text.toString())
        second.findViewById<View>(R.id.goMessage).performClick()
        second.findViewById<View>(R.id.goDetails).performClick()
        // The current user has gender 1, so both buttons open the girl member 22 of the second
        // couple. This maps each opened screen to its memberId.
        val opened = started(page).associate { it.component?.className to it.getIntExtra("memberId", 0) }
        assertEquals(mapOf(ConversationActivity::class.java.name to 22, UserInfoNewActivity::class.java.name to 22), opened)
    }

    @Test
    fun theNationalDayPageShowsItsEmptyStateForNoCouplesOrAFailure() {
        backend.answers["activity/nationalDayCpList"] = """{"code":0,"data":[]}"""
        val empty = Robolectric.buildActivity(NationalDayHomeActivity::class.java).setup().get()
        await { empty.findViewById<android.widget.TextView>(R.id.emptyText)?.takeIf { it.isShown && it.text == "暂无数据" } }
        // With the answer removed the request fails, and the page still shows its empty view.
        backend.answers.remove("activity/nationalDayCpList")
        val failed = Robolectric.buildActivity(NationalDayHomeActivity::class.java).setup().get()
        await { failed.findViewById<android.widget.TextView>(R.id.emptyText)?.takeIf { it.isShown } }
    }
}
