/*
 * Checks that Activities follows the activities Robolectric sets up: the last one set up is the
 * top. finishAllExclude and finishAll only mark activities as finishing. An activity leaves the
 * list, and the top falls back to the one before it, only once that activity is destroyed.
 */
package zyx.unico.sdk.basic

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {

    /**
     * Two separate empty classes, so contains and finishAllExclude can tell them apart by class.
     */
    class First : AppCompatActivity()
    class Second : AppCompatActivity()

    @Test
    fun tracksTheTopAndFinishesByClass() {
        val first = Robolectric.buildActivity(First::class.java).setup()
        val second = Robolectric.buildActivity(Second::class.java).setup()
        val activities = Activities.get()
        assertSame(second.get(), activities.top)
        assertTrue(activities.contains(First::class.java))

        activities.finishAllExclude(First::class.java)
        assertTrue(second.get().isFinishing)
        assertFalse(first.get().isFinishing)
        second.destroy()
        assertSame(first.get(), activities.top)
        assertFalse(activities.contains(Second::class.java))

        activities.finishAll()
        assertTrue(first.get().isFinishing)
        first.destroy()
        assertFalse(activities.contains(First::class.java))
    }
}
