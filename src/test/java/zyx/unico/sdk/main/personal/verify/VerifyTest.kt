/*
 * Walks through real-name verification, the guide shown after it and invite-code binding, with the
 * screens driven by the process-wide AppUserController and a Backend stopped after each test. Each
 * test first sets the signed-in user, and where verification matters clears the cached verify info
 * so the status is fetched again. The tests then register answers, start a screen and build the
 * next activity from the intent that screen started. The guide test swaps the verifyInfo answer
 * between opening the verification screen and confirming it, so the status read after success
 * reports verified.
 */
package zyx.unico.sdk.main.personal.verify

import android.graphics.Rect
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.EditText
import android.widget.TextView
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
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.main.personal.dialogTexts
import zyx.unico.sdk.main.personal.edit.UserEditAliasActivity
import zyx.unico.sdk.main.personal.newguide.GirlNewGuideDialogFragment
import zyx.unico.sdk.main.personal.newguide.GirlNewGuideEnterView
import zyx.unico.sdk.main.personal.settings.main.MineBindGuildActivity
import zyx.unico.sdk.tools.Util

/** Real-name verification, the new woman's guide after it, and binding an inviter's code. */
@RunWith(RobolectricTestRunner::class)
class VerifyTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun anUnverifiedWomanIsSentToVerifyAndARejectedIdLowersTheTriesLeft() {
        AppUserController.set(SelfUserInfo(id = 5, gender = 2))
        // Clearing the cached status makes requestSelfRealNameStatus go to the server rather than
        // reuse an old value.
        AppUserController.userVerifyInfo.value = null
        // verifyNumber 3 is what the tries-left label is expected to end with.
        backend.answers["t1v1/verifyInfo"] = """{"code":0,"data":{"verifyStatus":0,"verifyNumber":3}}"""
        // A non-zero code is the rejection that should lower the count.
        backend.answers["verify/IDCard"] = """{"code":4020,"message":"信息不符"}"""
        // Any resumed activity will do; it only captures the intent the controller starts.
        val top = Robolectric.buildActivity(UserEditAliasActivity::class.java).setup().get()
        AppUserController.requestSelfRealNameStatus()
        // The captured intent is reused to build the verification screen, so the screen gets the
        // same extras the app passed.
        val screen = Robolectric.buildActivity(RealNameAuthActivity::class.java, await { shadowOf(top).nextStartedActivity }).setup().get()
        val left = screen.findViewById<TextView>(R.id.leftCount)
        await { left.text.takeIf { it.endsWith("3") } }
        screen.findViewById<EditText>(R.id.editNickname).setText("张三")
        screen.findViewById<EditText>(R.id.editIDCard).setText("11010519491231002X")
        screen.findViewById<View>(R.id.confirm).performClick()
        // The body is URL-encoded, so it is decoded before being compared with the Chinese name.
        assertEquals("realName=张三&idCard=11010519491231002X", java.net.URLDecoder.decode(backend.sent("verify/IDCard"), "UTF-8"))
        // After one rejection, the label drops from 3 to 2.
        await { left.text.takeIf { it.endsWith("2") } }
    }

    @Test
    fun anInviteCodeIsCheckedConfirmedAndBound() {
        AppUserController.set(SelfUserInfo(id = 5, gender = 2))
        backend.answers["inviteApi/checkBindInviteCode"] = """{"code":0,"data":{"nickName":"Amy","roomNo":"66"}}"""
        backend.answers["inviteApi/girlBindInviteCode"] = """{"code":0}"""
        backend.answers["member/selfInfo"] = """{"code":0,"data":{"id":5,"gender":2,"inviteCode":"AB12","inviteNickName":"Amy","inviteRoomNo":66}}"""
        val screen = Robolectric.buildActivity(MineBindGuildActivity::class.java).setup().get()
        // ShadowDialog keeps every dialog shown in the process, so the current count is the
        // baseline.
        val dialogs = ShadowDialog.getShownDialogs().size
        screen.findViewById<View>(R.id.txtMineBindGuildConfirm).performClick()
        // Confirming with an empty field shows no new dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        // Advances the main looper clock by a second, so delayed work from the first click runs
        // before the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The space inside the code is dropped, as the request body below shows AB12.
        screen.findViewById<EditText>(R.id.etMineBindGuildContent).setText("AB 12")
        screen.findViewById<View>(R.id.txtMineBindGuildConfirm).performClick()
        assertEquals("inviteCode=AB12", backend.sent("inviteApi/checkBindInviteCode"))
        // The confirmation dialog shows the inviter's nickname and room number from the check
        // answer.
        assertTrue(await { dialogTexts().firstOrNull { it.contains("邀请人昵称:Amy") } }.contains("66"))
        clickDialogText("确认绑定")
        assertEquals("inviteCode=AB12", backend.sent("inviteApi/girlBindInviteCode"))
        // The success panel becomes visible after binding.
        await { screen.findViewById<View>(R.id.conMineBindGuildSuccess).takeIf { it.visibility == View.VISIBLE } }
        assertTrue(screen.findViewById<TextView>(R.id.txtMineBindGuildResult).run { isShown && text.contains("Amy") })
        // Once bound, both the input and the confirm button are hidden.
        assertFalse(screen.findViewById<View>(R.id.etMineBindGuildContent).isShown || screen.findViewById<View>(R.id.txtMineBindGuildConfirm).isShown)
    }

    @Test
    fun theNewWomansGuideShowsOnTheHomeOnceSheIsVerified() {
        AppUserController.set(SelfUserInfo(id = 9, gender = 2))
        AppUserController.userVerifyInfo.value = null
        // The user starts unverified, so the home screen sends her to verification.
        backend.answers["t1v1/verifyInfo"] = """{"code":0,"data":{"verifyStatus":0}}"""
        backend.answers["verify/IDCard"] = """{"code":0}"""
        val home = Robolectric.buildActivity(IndexActivity::class.java).setup()
        // Waits specifically for the intent targeting RealNameAuthActivity, ignoring any other
        // started activity.
        val started = await { shadowOf(home.get()).nextStartedActivity?.takeIf { it.component?.className == RealNameAuthActivity::class.java.name } }
        // Pauses home, as happens when another activity comes to the front.
        home.pause()
        val verify = Robolectric.buildActivity(RealNameAuthActivity::class.java, started).setup()
        // This is changed before the confirm click, so the status re-read after success is
        // verified.
        backend.answers["t1v1/verifyInfo"] = """{"code":0,"data":{"verifyStatus":1}}"""
        verify.get().findViewById<EditText>(R.id.editNickname).setText("张三")
        verify.get().findViewById<EditText>(R.id.editIDCard).setText("11010519491231002X")
        verify.get().findViewById<View>(R.id.confirm).performClick()
        // A successful submission finishes the verification screen.
        await { verify.get().takeIf { it.isFinishing } }
        // Mirrors the order of returning to home: verification pauses, home resumes, then
        // verification stops and is destroyed.
        verify.pause()
        home.resume()
        verify.stop().destroy()
        // Lets posts delayed by up to 200ms run on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val guide = await { home.get().supportFragmentManager.fragments.firstOrNull { it is GirlNewGuideDialogFragment } }
        // A preference keyed by user id 9 is written as "1" once the guide is shown.
        assertEquals("1", Util.spReadString("girlNewGuide_9"))
        // Waits until the guide view is shown and laid out with a height, so the bounds below are
        // real.
        val card = await { (guide.view as? GirlNewGuideEnterView)?.takeIf { it.isShown && it.height > 0 } }.binding
        val inside = Rect().also { card.bg.getGlobalVisibleRect(it) }
        val steps = listOf(card.step1, card.step2, card.step3, card.step4, card.step5)
        assertEquals((1..5).map { "第${it}步" }, steps.map { it.text.toString() })
        // All five step labels share one top, so they sit in a single row.
        assertEquals(setOf(card.step2.top), steps.map { it.top }.toSet())
        // Each listed view must have a visible width and lie wholly inside the card background's
        // visible rect.
        assertTrue((steps + card.box1 + card.box3State + card.dot5 + card.progress).all { v -> Rect().also { v.getGlobalVisibleRect(it) }.let { it.width() > 0 && inside.contains(it) } })
        // Tears down home so it does not outlive the test.
        home.pause().stop().destroy()
    }
}
