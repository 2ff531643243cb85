/*
 * Tests the drift-bottle screen from scoop to reply to throw. Scooping returns bottle ids, and the
 * first id "12" is then fetched through bottle/detail. Replying posts that id and opens a chat
 * with the bottle's memberId. Throwing posts the typed text as a text bottle. The steps run in
 * this order because the reply needs the scooped bottle on screen.
 */
package zyx.unico.sdk.main.driftbottle

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.text
import zyx.unico.sdk.main.personal.views

/** The drift bottle: scoop and read one, reply to its thrower, throw a text bottle. */
@RunWith(RobolectricTestRunner::class)
class DriftBottleTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aScoopedBottleIsReadAndRepliedToAndATextBottleThrown() {
        backend.answers["bottle/scoop"] = """{"code":0,"data":["12"]}"""
        backend.answers["bottle/detail"] = """{"code":0,"data":{"bottleId":12,"memberId":3,"content":"hello sea"}}"""
        backend.answers["bottle/sendReply"] = """{"code":0}"""
        backend.answers["bottle/throw"] = """{"code":0}"""
        // The screen is started with a source extra, which is set to "test" here.
        val screen = Robolectric.buildActivity(DriftBottleActivity::class.java, Intent().putExtra("source", "test")).setup().get()
        val root = screen.window.decorView
        text(root, "捞一个")!!.performClick()
        // The scoop answer gives the id as the string "12", and it is sent on as bottleId=12.
        assertEquals("bottleId=12", backend.sent("bottle/detail"))
        await { text(root, "hello sea") }
        text(root, "回复")!!.performClick()
        assertEquals("bottleId=12", backend.sent("bottle/sendReply"))
        val chat = await { shadowOf(screen).nextStartedActivity }
        // The chat is opened for memberId 3, the thrower named in the detail answer, and not for
        // the bottle id.
        assertEquals(ConversationActivity::class.java.name to 3, chat.component!!.className to chat.getIntExtra("memberId", 0))
        // The test assumes the screen has exactly one EditText; single() fails otherwise.
        views(root).filterIsInstance<EditText>().single().setText("a note")
        text(root, "扔出去")!!.performClick()
        // The body is form-encoded, so the space in "a note" is sent as "+". bottleType=1 marks a
        // text bottle.
        assertEquals("bottleType=1&content=a+note", backend.sent("bottle/throw"))
    }
}
