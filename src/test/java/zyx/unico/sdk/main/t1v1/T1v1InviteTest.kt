/*
 * Launches T1v1Activity with memberId and callType extras, checks the invite body, waits for the
 * waiting-call text while T1v1Controller reports busy, and checks that hang-up clears busy and
 * finishes the screen.
 */
package zyx.unico.sdk.main.t1v1

import android.content.Intent
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zyx.unico.sdk.R
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await

/** The 1v1 invite: the server is asked, the screen shows the call waiting, hanging up ends it. */
@RunWith(RobolectricTestRunner::class)
class T1v1InviteTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun inviteShowsTheWaitingCallUntilHangUp() {
        backend.answers["t1v1/invite"] = """{"code":0,"data":{"status":1,"memberId":9}}"""
        val controller = Robolectric.buildActivity(T1v1Activity::class.java, Intent().putExtra("memberId", 9).putExtra("callType", 1)).setup()
        // source is sent as 0 although the intent sets no source extra.
        assertEquals("memberId=9&callType=1&source=0", backend.sent("t1v1/invite"))
        val state = controller.get().findViewById<TextView>(R.id.callState)
        // The text is read only once the controller reports busy, so it is the waiting state and
        // not an earlier one.
        assertEquals("语音通话，等待对方接听…", await { state.text.toString().takeIf { T1v1Controller.isBusy() } })
        controller.get().findViewById<TextView>(R.id.hangUp).performClick()
        // Checked straight after the click, so hang-up clears busy without waiting on the looper.
        assertEquals(false, T1v1Controller.isBusy())
        assertEquals(true, controller.get().isFinishing)
    }
}
