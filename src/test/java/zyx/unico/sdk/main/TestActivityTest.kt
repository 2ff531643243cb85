/*
 * Opens TestActivity through the intent its start sends from a bare host activity, then clicks
 * test3. The gift panel should be the only fragment after the main looper idles. After 300ms more
 * of looper time, the latest dialog should be a showing ConsumeAlertDialog with the expected text.
 * Both activities are torn down at the end.
 */
package zyx.unico.sdk.main

import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.widgets.dialog.ConsumeAlertDialog
import zyx.unico.sdk.widgets.giftbag.GiftDialogFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    @Test
    fun developerScreenOpensTheGiftPanelThenTheSpendingReminder() {
        val host = Robolectric.buildActivity(PureBaseActivity::class.java).setup()
        TestActivity.start(host.get())
        // Takes the intent that start fired, and builds the real activity from it next.
        val intent = shadowOf(host.get()).nextStartedActivity
        val controller = Robolectric.buildActivity(TestActivity::class.java, intent).setup()
        val activity = controller.get()
        assertTrue(activity.findViewById<TextView>(R.id.test5).text.startsWith("几点的 "))
        activity.findViewById<TextView>(R.id.test3).performClick()
        // Runs the pending fragment transaction, so the panel is added before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.single() is GiftDialogFragment)
        // Moves the looper clock on 300ms, so the reminder posted with a delay can show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val reminder = ShadowDialog.getLatestDialog()
        assertTrue(reminder is ConsumeAlertDialog && reminder.isShowing)
        assertEquals("当前消费满3001元，请理性消费", reminder.findViewById<TextView>(R.id.text).text.toString())
        // Tears down in lifecycle order: pause, then stop, then destroy.
        controller.pause().stop().destroy()
        host.destroy()
    }
}
