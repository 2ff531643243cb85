/*
 * Hosts an ExoMediaPlayer inside a ConstraintLayout and overlays a thumbnail that hides once the
 * first frame renders, plus a loading animation that appears only if loading takes longer than 800
 * ms. play and preload both go through preloadOrPlay, which sets the thumbnail, starts or preloads
 * the player and schedules the loading animation. The player's status callback cancels that
 * pending animation, sets thumbnail visibility for the outcome, then forwards the status to the
 * registered listeners. While attached, a lifecycle observer on the host FragmentActivity pauses
 * and resumes playback with the activity unless background play is enabled. On detach the observer
 * is removed and release runs if auto release is on.
 */
package zyx.unico.sdk.widgets.videoview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import zyx.unico.sdk.R
import zyx.unico.sdk.databinding.WidgetAppVideoViewBinding
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.WebVideoThumbLoader

class AppVideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: WidgetAppVideoViewBinding
    /**
     * 返回真实的播放控制器[mediaPlayer]
     */
    val mediaPlayer: ExoMediaPlayer
    private val observer: LifecycleObserver
    private var showThumb = true
    private var showLoadingView = true
    private val onPlayStatusChangedListener = mutableListOf<OnPlayStatusChangedListener>()
    private var autoRelease = true
    private var enableBackgroundPlay = false
    /**
     * True from preload until play or resume; while set, the activity's ON_RESUME does not start
     * playback, but ON_PAUSE still pauses.
     */
    private var preloadFlag = false
    /**
     * Pending delayed task that shows the loading animation; every path that hides the loading
     * view removes it first, so a late run cannot show the animation again.
     */
    private var showLoadingRunnable: Runnable? = null

    init {
        binding = WidgetAppVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The player starts looping and muted; callers can change both through setLooping and
        // setMute.
        mediaPlayer = ExoMediaPlayer().apply {
            setContainerView(binding.container)
            setLooping(true)
            setMute(true)
            setOnPlayStatusChangedListener {
                when (it) {
                    IMediaPlayer.PlayStatus.ON_RENDERING_START -> {
                        // First frame is on screen: drop the pending loading task and hide both
                        // the loading animation and the thumbnail.
                        this@AppVideoView.showLoadingRunnable?.let { this@AppVideoView.removeCallbacks(it) }
                        (binding.loading.drawable as AnimationDrawable).stop()
                        binding.loading.visibility = GONE
                        binding.thumb.visibility = GONE
                    }
                    // On error the thumbnail is left visible as the fallback image.
                    IMediaPlayer.PlayStatus.ON_ERROR -> {
                        this@AppVideoView.showLoadingRunnable?.let { this@AppVideoView.removeCallbacks(it) }
                        (binding.loading.drawable as AnimationDrawable).stop()
                        binding.loading.visibility = GONE
                        binding.thumb.visibility = VISIBLE
                    }
                    else -> {}
                }
                // Dispatch goes over a snapshot, so a listener added while statuses are being
                // delivered does not break the iteration.
                onPlayStatusChangedListener.toList().forEach { lis -> lis.onStatus(it) }
            }
        }
        observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // With background play on, activity pause and resume are both ignored.
                if (enableBackgroundPlay) return
                // A preloaded video stays idle when the activity resumes; only an explicit resume
                // or play starts it.
                if (preloadFlag) return
                this@AppVideoView.resume()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                if (enableBackgroundPlay) return
                this@AppVideoView.pause()
            }
        }
        this.binding.thumb.scaleType = ImageView.ScaleType.CENTER_CROP
        // Each attribute falls back to the current field value, so the XML only overrides what it
        // sets.
        val t = context.obtainStyledAttributes(attributeSet, R.styleable.AppVideoView)
        setShowThumb(t.getBoolean(R.styleable.AppVideoView_app_show_thumb_image, showThumb))
        setShowLoadingView(
            t.getBoolean(R.styleable.AppVideoView_app_show_loading_view, showLoadingView)
        )
        setAutoRelease(t.getBoolean(R.styleable.AppVideoView_app_auto_release, autoRelease))
        // The resize mode attribute is read as an index into ResizeMode.values(), and 0 selects
        // the first constant; the stored integer must be a valid index.
        setResizeMode(
            IMediaPlayer.ResizeMode.values()[
                    t.getInt(
                        R.styleable.AppVideoView_app_resize_mode,
                        0
                    )
            ]
        )
        t.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (Util.findTargetActivity(context) as? FragmentActivity)?.lifecycle?.addObserver(observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (Util.findTargetActivity(context) as? FragmentActivity)?.lifecycle?.removeObserver(observer)
        // When auto release is off, the view keeps its player after detach and the caller is
        // responsible for calling release.
        if (autoRelease) release()
    }

    /**
     * 当[AppVideoView]从窗口移除时，是否自动回收
     */
    fun setAutoRelease(autoRelease: Boolean) {
        this.autoRelease = autoRelease
    }

    /**
     * 设置APP进入后台时是否允许继续播放
     */
    fun enableBackgroundPlay(enable: Boolean) {
        this.enableBackgroundPlay = enable
    }

    /**
     * 加载视频第一帧
     */
    fun preloadThumb(url: String, bitmap: Bitmap? = null) {
        // Any pending or running loading animation is cleared before the thumbnail is updated.
        showLoadingRunnable?.let { removeCallbacks(it) }
        (binding.loading.drawable as AnimationDrawable).stop()
        binding.loading.visibility = GONE
        // With thumbnails disabled, the loading view is still hidden but the thumbnail is left
        // untouched.
        if (!showThumb) return
        // The tag holds the URL whose thumbnail is shown; a repeated URL skips reloading but still
        // makes the thumbnail visible.
        if (binding.thumb.tag != url) {
            binding.thumb.tag = url
            if (bitmap != null) binding.thumb.setImageBitmap(bitmap)
            else {
                binding.thumb.setImageResource(R.drawable.chat_image_message_placeholder)
                // The tag check drops stale results: after preloadThumb(A) then preloadThumb(B),
                // the tag is B, so a late bitmap for A is ignored.
                WebVideoThumbLoader.load(url) { if (url == binding.thumb.tag) binding.thumb.setImageBitmap(it) }
            }
        }
        binding.thumb.visibility = VISIBLE
    }

    /**
     * 播放视频地址[url]，[thumb]为预设的视频第一帧，为null时从视频地址加载第一帧
     */
    fun play(url: String, thumb: Bitmap? = null) {
        preloadOrPlay(url, thumb, true)
    }

    /**
     * 预加载视频地址[url]，[thumb]为预设的视频第一帧，为null时从视频地址加载第一帧
     * [resume]时开始播放
     */
    fun preload(url: String, thumb: Bitmap? = null) {
        preloadOrPlay(url, thumb, false)
    }

    private fun preloadOrPlay(url: String, thumb: Bitmap?, play: Boolean) {
        preloadThumb(url, thumb)
        preloadFlag = if (play) {
            mediaPlayer.play(url)
            false
        } else {
            mediaPlayer.preload(url)
            true
        }
        // If the first frame renders within 800 ms, ON_RENDERING_START removes this runnable and
        // the animation never appears.
        if (showLoadingView) showLoadingRunnable = Runnable {
            (binding.loading.drawable as AnimationDrawable).start()
            binding.loading.visibility = VISIBLE
        }.also { this@AppVideoView.postDelayed(it, 800L) }
    }

    /**
     * 停止视频播放
     */
    fun stop() {
        mediaPlayer.stop()
        showLoadingRunnable?.let { removeCallbacks(it) }
        (binding.loading.drawable as AnimationDrawable).stop()
        binding.loading.visibility = GONE
    }

    /**
     * 暂停视频播放
     */
    fun pause() {
        mediaPlayer.pause()
        // ON_PAUSE and ON_RESUME go to listeners directly from these methods rather than through
        // the player callback.
        onPlayStatusChangedListener.toList().forEach { it.onStatus(IMediaPlayer.PlayStatus.ON_PAUSE) }
    }

    /**
     * 继续视频播放
     */
    fun resume() {
        // Clearing the flag lets later activity ON_RESUME events resume playback again.
        preloadFlag = false
        mediaPlayer.resume()
        onPlayStatusChangedListener.toList().forEach { it.onStatus(IMediaPlayer.PlayStatus.ON_RESUME) }
    }

    /**
     * 释放资源
     */
    fun release() {
        // The screenshot is taken before mediaPlayer.release(); when it is non-null it replaces
        // the thumbnail, so the last frame stays on screen.
        stop()
        //视频截图
        mediaPlayer.screenShot()?.let {
            binding.thumb.setImageBitmap(it)
            binding.thumb.visibility = VISIBLE
        }
        mediaPlayer.release()
        // Listeners are dropped here and must be added again before the view is reused.
        onPlayStatusChangedListener.clear()
    }

    /**
     * 设置是否静音
     */
    fun setMute(mute: Boolean) {
        mediaPlayer.setMute(mute)
    }

    /**
     * 设置是否循环播放
     */
    fun setLooping(looping: Boolean) {
        mediaPlayer.setLooping(looping)
    }

    /**
     * 视频是否正在播放
     */
    val isPlaying get() = mediaPlayer.isPlaying()

    /**
     * 是否显示视频播放窗口的前景缩略图
     */
    fun setShowThumb(showThumb: Boolean) {
        this.showThumb = showThumb
        // Turning thumbnails back on does not show one; the next preloadThumb does.
        if (!showThumb) binding.thumb.visibility = GONE
    }

    /**
     * 视频在加载中是否显示加载动画
     */
    fun setShowLoadingView(showLoadingView: Boolean) {
        this.showLoadingView = showLoadingView
        if (!showLoadingView) {
            showLoadingRunnable?.let { removeCallbacks(it) }
            (binding.loading.drawable as AnimationDrawable).stop()
            binding.loading.visibility = GONE
        }
    }

    /**
     * 添加播放状态监听器
     */
    fun addOnPlayStatusChangedListener(listener: OnPlayStatusChangedListener) {
        // Adding a listener that is already registered has no effect, so each one receives every
        // status only once.
        if (!onPlayStatusChangedListener.contains(listener)) onPlayStatusChangedListener.add(listener)
    }

    /**
     * 设置视频显示模式
     */
    fun setResizeMode(mode: IMediaPlayer.ResizeMode) {
        mediaPlayer.setResizeMode(mode)
    }

    /**
     * 视频截图
     */
    fun screenShot() = mediaPlayer.screenShot()

    /**
     * 播放状态监听器
     */
    interface OnPlayStatusChangedListener {
        /**
         * 返回播放状态[status]
         */
        fun onStatus(status: IMediaPlayer.PlayStatus)
    }
}
