/*
 * Shows one video in a secure full-screen window opened through a shared-element transition. The
 * static to() passes the transition name, URL, size, id and lock flag as extras. onCreate reads
 * them, holds the enter transition until the root's first pre-draw plus a delay, and then plays
 * the video or, when locked, preloads it under a blurred mask with an unlock button. A true
 * purchase result calls buySuccess, which uncovers and resumes the video.
 */
package zyx.unico.sdk.widgets.pub

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.app.ActivityOptionsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import zyx.unico.sdk.basic.LoadImage
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.databinding.ActivityVideoViewerBinding
import zyx.unico.sdk.main.t1v1.T1v1Controller
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.blur.BlurEngine
import zyx.unico.sdk.widgets.ArticlePurchaseUtil

class VideoViewerActivity : PureBaseActivity() {

    companion object {
        const val BLUR_RADIUS = 16f
        const val BLUR_SAMPLE = 8

        /**
         * The transitionView's transitionName is used both as the shared-element name and as an
         * extra that onCreate assigns to the root view, so the two sides match.
         */
        fun to(activity: PureBaseActivity, transitionView: View, videoUrl: String, width: Int, height: Int,
               lockThumb: Boolean = false, videoId: Int = 0, reenterCallback: (callingActivity: PureBaseActivity, requestCode: Int,
                                                   data: Intent?, success: Boolean) -> Unit = { _, _, _, _ -> }) {
            activity.sceneTransitionAnimationStartActivity(Intent(activity, VideoViewerActivity::class.java)
                .putExtra("transitionName", transitionView.transitionName)
                .putExtra("videoUrl", videoUrl)
                .putExtra("width", width)
                .putExtra("height", height)
                .putExtra("videoId", videoId)
                .putExtra("lockThumb", lockThumb),
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    transitionView,
                    transitionView.transitionName),
                reenterCallback)
        }
    }

    private val binding by lazy {
        ActivityVideoViewerBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * The listener removes itself so it fires once. The postponed transition then starts 160 ms
     * after the first frame is about to draw.
     */
    private fun scheduleStartPostponedTransition(sharedElement: View) {
        sharedElement.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    sharedElement.viewTreeObserver.removeOnPreDrawListener(this)
                    binding.root.postDelayed({ startPostponedEnterTransition() }, 160)
                    return true
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Postponed here and released either by scheduleStartPostponedTransition or, when the URL
        // is missing, right away below.
        postponeEnterTransition()
        setContentView(binding.root, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT))

        binding.root.run {
            transitionName = intent.getStringExtra("transitionName")
            setOnClickListener {
                onBackPressed()
            }
        }

        val videoUrl = intent.getStringExtra("videoUrl")
        // With no URL the held transition is started and the activity closes at once, so it never
        // stays postponed.
        if (videoUrl == null) {
            startPostponedEnterTransition()
            supportFinishAfterTransition()
            return
        }

        scheduleStartPostponedTransition(binding.root)

        // Mute follows T1v1Controller.isBusy(). It is set now and again on every status change,
        // for as long as this activity's lifecycle allows.
        binding.videoView.setMute(T1v1Controller.isBusy())
        T1v1Controller.getT1v1Status().observe(this) {
            binding.videoView.setMute(T1v1Controller.isBusy())
        }

        // Locked path: the video is only preloaded. The mask and unlock button cover it until
        // buySuccess runs.
        if (intent.getBooleanExtra("lockThumb", false)) {
            val videoId = intent.getIntExtra("videoId", 0)
            binding.videoView.preload(videoUrl)
            binding.mask.visibility = View.VISIBLE
            binding.unLockButton.run {
                visibility = View.VISIBLE
                setOnClickListener {
                    ArticlePurchaseUtil.buy(this@VideoViewerActivity, 1, 1, videoId) {
                        if (it) buySuccess()
                    }
                }
            }
            // A null bitmap leaves the mask without an image. Otherwise it is blurred with
            // resources sized to the bitmap and released after the result is posted.
            LoadImage.with(binding.mask).from(videoUrl).asBitmap { bitmap ->
                bitmap ?: return@asBitmap
                val blurEngine = BlurEngine.createEngine(this, 1)
                blurEngine.allocationResource(bitmap.width, bitmap.height, BLUR_SAMPLE)
                blurEngine.blurBitmapAsync(
                    bitmap,
                    BLUR_RADIUS,
                ) {
                    // Posting to the mask view sets the image on the UI thread.
                    binding.mask.post {
                        binding.mask.setImageBitmap(it)
                    }
                    blurEngine.releaseAllResources()
                }

            }
            // Called once on open with first argument 0, while the button's call uses 1. A true
            // result unlocks without a tap.
            ArticlePurchaseUtil.buy(this@VideoViewerActivity, 0, 1, videoId) {
                if (it) buySuccess()
            }
        } else binding.videoView.play(videoUrl)
    }

    fun buySuccess() {
        binding.unLockButton.visibility = View.GONE
        binding.mask.visibility = View.GONE
        binding.videoView.resume()
    }

    override fun onBackPressed() {
        // The broadcast is sent first. The back handling is posted to the main looper, so it runs
        // after this method returns.
        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("transitionEnd"))
        Handler(Looper.getMainLooper()).post {
            super.onBackPressed()
        }
    }
}
