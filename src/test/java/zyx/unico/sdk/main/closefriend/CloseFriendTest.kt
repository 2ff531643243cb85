/*
 * Tests the close-friend list screen against canned backend answers. The screen asks for page 1 of
 * 20 rows as it opens. The test then swaps in an empty answer so the next page ends the list,
 * checks the row's level text and online dot, and taps the row to open the chat.
 */
package zyx.unico.sdk.main.closefriend

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.R
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.text

/** The close-friend list: its rows from the server, a row opening the chat. */
@RunWith(RobolectricTestRunner::class)
class CloseFriendTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theListShowsEachFriendsLevelAndARowOpensTheChat() {
        backend.answers["intimacy/friendList"] = """{"code":0,"data":[{"memberId":5,"nickName":"Bea","onlineStatus":2,"intimacyScore":3.9}]}"""
        val screen = Robolectric.buildActivity(CloseFriendActivity::class.java).setup().get()
        // The first request is made during setup, so its body can be read before the answer is
        // changed.
        assertEquals("page=1&rows=20", backend.sent("intimacy/friendList"))
        // Any later page now comes back empty, which lets the list show its no-more footer. The
        // test waits on that footer.
        backend.answers["intimacy/friendList"] = """{"code":0,"data":[]}"""
        val root = screen.window.decorView
        await { text(root, "没有更多了") }
        // intimacyScore 3.9 is shown as "Lv.3", so the level is the whole part of the score. The
        // label's parent is the row content that receives the click.
        val content = text(root, "Lv.3")!!.parent as View
        assertEquals(R.id.content, content.id)
        assertTrue(content.width > 0 && content.height > 0)
        // onlineStatus 2 in the answer shows the online indicator.
        assertEquals(View.VISIBLE, content.findViewById<View>(R.id.onlineState).visibility)
        content.performClick()
        // The row opens ConversationActivity with the friend's memberId 5 taken from the list
        // data.
        val chat = await { shadowOf(screen).nextStartedActivity }
        assertEquals(ConversationActivity::class.java.name to 5, chat.component!!.className to chat.getIntExtra("memberId", 0))
    }
}
