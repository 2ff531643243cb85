package zyx.unico.sdk.widgets

import android.graphics.drawable.ShapeDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.jiandanlangman.requester.Requester
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.dialog.ConsumeAlertDialog
import zyx.unico.sdk.widgets.pub.VideoViewerActivity
import zyx.unico.sdk.widgets.videoview.AppVideoView
import zyx.unico.sdk.widgets.videoview.IMediaPlayer

@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {

    private val controller = Robolectric.buildActivity(PureBaseActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun leave() {
        controller.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun spendingReminderShowsItsMessageAndOnlyConfirmClosesItAndMarksItSeen() {
        val dialog = ConsumeAlertDialog.Builder(activity).setMessage("当前消费满3001元，请理性消费").setMarginBottom(90).create().apply { show() }
        idle()
        val content = dialog.findViewById<View>(R.id.contentLayout)
        assertTrue(content.height > 0 && dialog.findViewById<View>(R.id.confirm).parent == content && dialog.findViewById<View>(R.id.rootLayout).height > content.height)
        assertEquals("当前消费满3001元，请理性消费", dialog.findViewById<TextView>(R.id.text).text.toString())
        dialog.findViewById<View>(R.id.rootLayout).performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.confirm).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("", Util.spReadString("consumeChatRemind"))
    }

    @Test
    fun titleBarShowsItsTitleAndBackLeavesTheScreen() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.app_title, "邀请数据").build()
        val toolbar = AppToolbar(activity, attrs)
        activity.setContentView(toolbar)
        assertEquals("邀请数据", toolbar.binding.tvTitle.text.toString())
        toolbar.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun videoPlayerPlaysThenPausesAndResumesWithItsHostScreen() {
        val url = "http://video.example/a.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val videoView = AppVideoView(activity)
        activity.setContentView(videoView)
        val statuses = mutableListOf<IMediaPlayer.PlayStatus>()
        videoView.addOnPlayStatusChangedListener(object : AppVideoView.OnPlayStatusChangedListener {
            override fun onStatus(status: IMediaPlayer.PlayStatus) { statuses.add(status) }
        })
        videoView.play(url)
        idle()
        assertTrue(videoView.isPlaying)
        controller.pause()
        assertFalse(videoView.isPlaying)
        controller.resume()
        assertTrue(videoView.isPlaying)
        assertEquals(listOf(IMediaPlayer.PlayStatus.ON_RENDERING_START, IMediaPlayer.PlayStatus.ON_PAUSE, IMediaPlayer.PlayStatus.ON_RESUME), statuses)
    }

    @Test
    fun photoViewZoomsOnDoubleTapAndBack() {
        val photoView = AppPhotoView(activity)
        activity.setContentView(photoView)
        // A bitmap would first probe the GPU's texture size through EGL, which the JVM lacks.
        photoView.setImageDrawable(ShapeDrawable().apply { intrinsicWidth = 200; intrinsicHeight = 100 })
        idle()
        var time = SystemClock.uptimeMillis()
        fun doubleTap() = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            time += 100
            photoView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, 50f, 50f, 0))
        }
        doubleTap()
        assertEquals(2f, photoView.scale)
        time += 1000
        doubleTap()
        assertEquals(1f, photoView.scale)
    }

    @Test
    fun paidVideoUnlocksOnlyWhenTheServerSaysItIsBought() {
        val server = MockWebServer().apply { start() }
        Requester.init { server.url("/").toString() }
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        server.enqueue(MockResponse().setBody("""{"code":20001,"message":"甜豆不足"}"""))
        val results = mutableListOf<Boolean>()
        ArticlePurchaseUtil.buy(activity, 1, 1, 42) {
            results.add(it)
            ArticlePurchaseUtil.buy(activity, 1, 1, 43) { again -> results.add(again) }
        }
        repeat(500) { if (results.size < 2) { idle(); Thread.sleep(10) } }
        assertEquals("buyType=1&articleType=1&articleId=42", server.takeRequest().body.readUtf8())
        assertEquals(listOf(true, false), results)
        server.shutdown()
    }

    @Test
    fun lockedVideoViewerPlaysOnlyAfterTheServerSellsIt() {
        val url = "http://video.example/locked.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val server = MockWebServer().apply { start() }
        Requester.init { server.url("/").toString() }
        server.enqueue(MockResponse().setBody("""{"code":20002,"message":"未购买"}"""))
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        val thumb = View(activity).apply { transitionName = "video" }
        activity.setContentView(thumb)
        VideoViewerActivity.to(activity, thumb, url, 720, 1280, lockThumb = true, videoId = 7)
        val viewer = Robolectric.buildActivity(VideoViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val mask = viewer.findViewById<View>(R.id.mask)
        val videoView = viewer.findViewById<AppVideoView>(R.id.videoView)
        assertEquals("buyType=0&articleType=1&articleId=7", server.takeRequest().body.readUtf8())
        repeat(30) { idle(); Thread.sleep(10) }
        assertEquals(View.VISIBLE, mask.visibility)
        assertFalse(videoView.isPlaying)
        val unlock = viewer.findViewById<View>(R.id.unLockButton)
        assertEquals(listOf(videoView.left, videoView.top, videoView.right, videoView.bottom), listOf(mask.left, mask.top, mask.right, mask.bottom))
        assertTrue(videoView.height > 0 && unlock.isShown && unlock.top >= mask.top && unlock.bottom <= mask.bottom)
        unlock.performClick()
        assertEquals("buyType=1&articleType=1&articleId=7", server.takeRequest().body.readUtf8())
        repeat(500) { if (mask.visibility == View.VISIBLE) { idle(); Thread.sleep(10) } }
        assertEquals(View.GONE, mask.visibility)
        assertTrue(videoView.isPlaying)
        server.shutdown()
    }
}
