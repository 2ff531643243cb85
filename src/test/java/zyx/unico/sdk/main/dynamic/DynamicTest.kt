/*
 * Tests the moments feature: the square feed, a post's detail screen with its like button and
 * comments, the detail's video, the publish screen, and the inline video helper. Each screen loads
 * its data from the canned Backend answers. Some steps call DynamicHelper.requestComment directly
 * instead of typing into the comment input. The video tests register media info with
 * ShadowMediaPlayer so that the player can prepare in the test.
 */
package zyx.unico.sdk.main.dynamic

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.circle.DynamicItemBean
import zyx.unico.sdk.main.dynamic.details.DynamicDetailsActivity
import zyx.unico.sdk.main.dynamic.publish.DynamicPublishActivity
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.text
import zyx.unico.sdk.main.personal.views
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.widgets.videoview.AppVideoView

/** Moments: the square's feed, a post's detail with its like and comments, the inline video. */
@RunWith(RobolectricTestRunner::class)
class DynamicTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theSquareShowsTheFeedFromTheServer() {
        backend.answers["dynamic/list"] = """{"code":0,"data":[{"dynamicId":1,"memberId":3,"nickName":"Ann","dynamicContent":"by the sea","dynamicType":2,"dynamicPraiseNum":7}]}"""
        val screen = Robolectric.buildActivity(DynamicSquareActivity::class.java).setup().get()
        // The square asks for type 1, page 1 and 20 rows as it opens.
        assertEquals("type=1&page=1&rows=20", backend.sent("dynamic/list"))
        await { text(screen.window.decorView, "by the sea") }
        await { text(screen.window.decorView, "没有更多了") }
    }

    @Test
    fun theDetailLikesAddsAndDeletesComments() {
        backend.answers["dynamic/commentList"] = """{"code":0,"data":[{"id":8,"content":"old one"}]}"""
        backend.answers["dynamic/praiseNew"] = """{"code":0,"data":{"dynamicPraiseNum":6}}"""
        backend.answers["dynamic/createCommentNew"] = """{"code":0,"data":{"id":9,"content":"new one"}}"""
        backend.answers["dynamic/deleteCommentNew"] = """{"code":0}"""
        // The post starts with 5 likes and 1 comment. These values are shown before any server
        // answer arrives.
        val post = DynamicItemBean(dynamicId = 4, memberId = 3, dynamicContent = "by the sea", dynamicType = 2, dynamicPraiseNum = 5, dynamicCommentNum = 1, totalComment = 1)
        val screen = Robolectric.buildActivity(DynamicDetailsActivity::class.java, Intent().putExtra("bean", post)).setup().get()
        val root = screen.window.decorView
        await { text(root, "old one") }
        // The like count "5" is the clickable like control. The click sends type=1, and the
        // answer's dynamicPraiseNum 6 replaces the count.
        text(root, "5")!!.performClick()
        assertEquals("dynamicId=4&type=1", backend.sent("dynamic/praiseNew"))
        await { text(root, "6") }
        // Posting through the helper with dynamic id 4 should add the answer's comment "new one"
        // to the list and raise the comment count from 1 to 2.
        DynamicHelper.requestComment(screen, api2, 4, 1, "new one", null)
        await { text(root, "new one") }
        await { text(root, "2") }
        // A long press on a comment opens a dialog, and its delete entry sends the comment's id 8.
        text(root, "old one")!!.performLongClick()
        clickDialogText("删除")
        assertEquals("commentId=8", backend.sent("dynamic/deleteCommentNew"))
        // takeIf yields null while "old one" is still on screen, so await only completes after the
        // row has been removed.
        await { root.takeIf { text(it, "old one") == null } }
    }

    @Test
    fun theDetailPlaysItsVideoWhenItOpensAndKeepsItPlayingAcrossCommentsAndALike() {
        val url = "http://video.example/m.mp4"
        // The media info gives the URL a duration of 10000 ms and no preparation delay, so the
        // shadow player can prepare and start at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(10_000, 0))
        backend.answers["dynamic/commentList"] = """{"code":0,"data":[{"id":8,"content":"old one"}]}"""
        backend.answers["dynamic/praiseNew"] = """{"code":0,"data":{"dynamicPraiseNum":6}}"""
        backend.answers["dynamic/createCommentNew"] = """{"code":0,"data":{"id":9,"content":"new one"}}"""
        // dynamicType 1 with the URL in dynamicImgList makes the detail show an AppVideoView in
        // place of images.
        val post = DynamicItemBean(dynamicId = 4, memberId = 3, dynamicType = 1, dynamicPraiseNum = 5, dynamicImgList = listOf(DynamicItemBean.DynamicImg(url)))
        val screen = Robolectric.buildActivity(DynamicDetailsActivity::class.java, Intent().putExtra("bean", post)).setup().get()
        val root = screen.window.decorView
        val video = await { views(root).filterIsInstance<AppVideoView>().firstOrNull()?.takeIf { it.isPlaying } }
        // The comments are below the video, off the screen: the list counts them.
        val rows = views(root).filterIsInstance<RecyclerView>().single().adapter!!
        // The count of 2 before the new comment and 3 after it is read from the adapter, because
        // the rows are off screen.
        await { rows.takeIf { it.itemCount == 2 } }
        text(root, "5")!!.performClick()
        await { text(root, "6") }
        DynamicHelper.requestComment(screen, api2, 4, 1, "new one", null)
        await { rows.takeIf { it.itemCount == 3 } }
        // Tasks posted to the main looper by the like and the comment run here, so the final check
        // sees the video after all of them.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(video.isShown && video.isPlaying)
    }

    @Test
    fun thePublishScreenShowsPublishAndSendsThePost() {
        backend.answers["dynamic/publish"] = """{"code":0}"""
        val screen = Robolectric.buildActivity(DynamicPublishActivity::class.java).setup().get()
        val root = screen.window.decorView
        val input = views(root).filterIsInstance<EditText>().single()
        input.setText("sea")
        val publish = await { text(root, "发布") }
        // top gives a view's y position within the window. The publish label must end at or above
        // the input's top edge.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertTrue(top(publish) + publish.height <= top(input))
        publish.performClick()
        assertEquals("content=sea", backend.sent("dynamic/publish"))
        // After a successful publish the screen finishes.
        await { screen.takeIf { it.isFinishing } }
    }

    @Test
    fun anInlineVideoPlaysInItsAnchorUntilPaused() {
        val anchor = FrameLayout(RuntimeEnvironment.getApplication())
        // play places an AppVideoView in the anchor as its first child, and pause removes it,
        // leaving the anchor empty.
        DynamicVideoHelper.play(anchor, "http://127.0.0.1:9/v.mp4")
        assertTrue(anchor.getChildAt(0) is AppVideoView)
        DynamicVideoHelper.pause()
        assertEquals(0, anchor.childCount)
    }
}
