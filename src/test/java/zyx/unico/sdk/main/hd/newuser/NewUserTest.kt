/*
 * Covers three parts of a new user's first steps under Robolectric against the test Backend. The
 * label questionnaire must send the tapped label ids and close. The home's daily reward dialog
 * must hold back the questionnaire until it is dismissed and appear only once. TimeCountDownUtils
 * must split a count into padded hour, minute and second values and end at once on zero. The
 * questionnaire and dialog tests drive real activities; the countdown test calls the utility
 * directly and idles the main looper to let its values publish.
 */
package zyx.unico.sdk.main.hd.newuser

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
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
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.await

/** The new user's label questionnaire, daily reward dialog and reward countdown. */
@RunWith(RobolectricTestRunner::class)
class NewUserTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theQuestionnaireSendsTheChosenLabelsAndCloses() {
        // Builds a JSON array of labels with the given ids, each named L followed by its id.
        fun labels(vararg ids: Int) = ids.joinToString(",", "[", "]") { """{"labelId":$it,"labelName":"L$it"}""" }
        backend.answers["member/userLabelList"] = """{"code":0,"data":{"ageLabelList":${labels(3)},"objectiveLabelList":${labels(7)},"styleLabelList":${labels(12, 13)}}}"""
        backend.answers["member/setUserLabel"] = """{"code":0}"""
        val screen = Robolectric.buildActivity(InputMoreInfoActivity::class.java).setup().get()
        fun tap(list: Int, position: Int) =
            await { screen.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position) }.itemView.findViewById<android.view.View>(R.id.contentBg).performClick()
        // Taps the first age label (3), the first objective label (7) and then both style labels
        // (12 and 13).
        tap(R.id.ageRecyclerView, 0)
        tap(R.id.objectiveRecyclerView, 0)
        tap(R.id.styleTitleRecyclerView, 0)
        tap(R.id.styleTitleRecyclerView, 1)
        screen.findViewById<android.view.View>(R.id.submit).performClick()
        // The chosen ids are joined with commas, form-encoded as %2C, in the order age, objective,
        // style.
        assertEquals("labelIds=3%2C7%2C12%2C13", backend.sent("member/setUserLabel"))
        // Submitting is expected to finish the questionnaire once the reply arrives.
        await { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun theHomeShowsTheDailyRewardDialogOnceADay() {
        AppUserController.set(SelfUserInfo(id = 5, gender = 1))
        backend.answers["sign/getNewMemberSignAward"] = """{"code":0,"data":{"isShowSign":1,"text1":"Day 1"}}"""
        // The home's startup chain shows the dialog and goes on to the label questionnaire once it is dismissed.
        val home = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        // Waits for a dialog that is actually showing, not merely created.
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Drains the started intents and checks that the questionnaire has not been started while
        // the dialog is up.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component?.className == InputMoreInfoActivity::class.java.name })
        dialog.dismiss()
        // After the dismissal the questionnaire must appear among the intents started from then
        // on.
        await { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == InputMoreInfoActivity::class.java.name } }
        var goneOn = 0
        // A second call on the same day is expected to skip the dialog and run the continuation
        // exactly once, so the first dialog stays the only one ever shown.
        NewRewardHelper.displayDialog(home) { goneOn++ }
        assertEquals(1, goneOn)
        assertTrue(ShadowDialog.getShownDialogs().size == 1)
    }

    @Test
    fun theCountdownTicksAndEndsAtOnceWhenSetToZero() {
        // 3725 seconds is 1 h 2 min 5 s. After the looper idles, the published values are 01, 02
        // and 04, one second below the start.
        TimeCountDownUtils.setup(3725)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("01", "02", "04"), listOf(TimeCountDownUtils.h.value, TimeCountDownUtils.m.value, TimeCountDownUtils.s.value))
        // Setting zero must raise isCurrZero at once and reset the hours to 00.
        TimeCountDownUtils.setup(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, TimeCountDownUtils.isCurrZero.value)
        assertEquals("00", TimeCountDownUtils.h.value)
    }
}
