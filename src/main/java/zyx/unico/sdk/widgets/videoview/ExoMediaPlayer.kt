/*
 * The flags prepared and playWhenReady together decide what each call does. prepared gates every
 * call to the MediaPlayer that needs a prepared state. playWhenReady, read when preparation ends,
 * decides whether the video starts. Each callback checks that its MediaPlayer is still the one
 * held, so a stale one stays silent. The Surface comes and goes with the TextureView's callbacks
 * and is attached whenever both it and a player exist.
 */
package zyx.unico.sdk.widgets.videoview

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

/**
 * The player of AppVideoView, over android.media.MediaPlayer, drawing into a TextureView put in
 * the container view. One MediaPlayer lives as long as the view: each load resets and reuses it,
 * release() frees it. A video starts once prepared, unless it was only preloaded and not yet
 * resumed; ON_RENDERING_START is told when a video first starts playing.
 */
class ExoMediaPlayer : IMediaPlayer {

    /**
     * Created up front and set to null by release; load makes a new one if needed.
     */
    private var player: MediaPlayer? = MediaPlayer()
    private var container: View? = null
    private var textureView: TextureView? = null
    /**
     * Exists only while the TextureView's texture is available; load attaches it to a reset
     * player.
     */
    private var surface: Surface? = null
    private var listener: ((IMediaPlayer.PlayStatus) -> Unit)? = null
    /**
     * looping and mute are kept so they can be applied again to a reset or new player: looping in
     * load, the volume once the player is prepared.
     */
    private var looping = false
    private var mute = false
    /**
     * True only from onPrepared until stop, release or the next load.
     */
    private var prepared = false
    /**
     * False after preload or pause. If resume sets it before preparation ends, onPrepared starts
     * the video.
     */
    private var playWhenReady = false
    /**
     * Makes sure ON_RENDERING_START is reported once per load.
     */
    private var renderingStarted = false

    /** The MediaPlayer of this view, null once released. */
    fun player(): MediaPlayer? = player

    override fun setContainerView(view: View) {
        container = view
        // Only a ViewGroup gets a TextureView. Any other view never receives a surface.
        if (view is ViewGroup) {
            textureView = TextureView(view.context).apply {
                surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                        // If the player has been released, the surface is kept and set on the next
                        // load.
                        surface = Surface(texture).also { player?.setSurface(it) }
                    }

                    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

                    // The surface is detached from the player before it is released. Returning
                    // true lets the TextureView free its texture.
                    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                        player?.setSurface(null)
                        surface?.release()
                        surface = null
                        return true
                    }

                    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
                }
            }
            view.addView(textureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun setLooping(looping: Boolean) {
        this.looping = looping
        player?.isLooping = looping
    }

    override fun setMute(mute: Boolean) {
        this.mute = mute
        applyVolume()
    }

    override fun setOnPlayStatusChangedListener(listener: (IMediaPlayer.PlayStatus) -> Unit) {
        this.listener = listener
    }

    override fun play(url: String) = load(url, true)

    override fun preload(url: String) = load(url, false)

    private fun load(url: String, start: Boolean) {
        playWhenReady = start
        renderingStarted = false
        prepared = false
        // Reuses the player, or makes a new one after release.
        val mp = player ?: MediaPlayer().also { player = it }
        try {
            // Puts a reused player back to idle, so it accepts a new data source.
            mp.reset()
            mp.setDataSource(url)
            mp.isLooping = looping
            // If the texture is not ready yet, onSurfaceTextureAvailable attaches the surface
            // later.
            surface?.let { mp.setSurface(it) }
            mp.setOnPreparedListener {
                if (player !== it) return@setOnPreparedListener
                prepared = true
                applyVolume()
                // For example, a 1280x720 video gives a ratio of 1.777… A size of 0 leaves the
                // ratio unchanged.
                if (it.videoWidth > 0 && it.videoHeight > 0) {
                    (container as? AspectRatioFrameLayout)?.setAspectRatio(it.videoWidth.toFloat() / it.videoHeight)
                }
                if (playWhenReady) start()
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to its
            // completion callback.
            mp.setOnErrorListener { it, _, _ ->
                if (player === it) listener?.invoke(IMediaPlayer.PlayStatus.ON_ERROR)
                true
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            // Told after play() returns, as MediaPlayer tells its own errors.
            Handler(Looper.getMainLooper()).post { if (player === mp) listener?.invoke(IMediaPlayer.PlayStatus.ON_ERROR) }
        }
    }

    private fun start() {
        // ON_RENDERING_START is reported when start is called, not when the first frame is drawn.
        player?.start()
        if (!renderingStarted) {
            renderingStarted = true
            listener?.invoke(IMediaPlayer.PlayStatus.ON_RENDERING_START)
        }
    }

    private fun applyVolume() {
        val volume = if (mute) 0f else 1f
        // Before preparation the volume is not set here; onPrepared applies it.
        if (prepared) player?.setVolume(volume, volume)
    }

    override fun stop() {
        playWhenReady = false
        // After stop only a new play or preload brings the video back, because resume checks
        // prepared.
        if (prepared) player?.stop()
        prepared = false
    }

    override fun pause() {
        playWhenReady = false
        if (prepared && player?.isPlaying == true) player?.pause()
    }

    override fun resume() {
        playWhenReady = true
        // Before preparation this only sets the flag.
        if (prepared && player?.isPlaying != true) start()
    }

    override fun release() {
        // Once player is null, every later call skips it, until a load creates a new one.
        player?.release()
        player = null
        prepared = false
    }

    /**
     * Null until the texture is available.
     */
    override fun screenShot(): Bitmap? = textureView?.takeIf { it.isAvailable }?.bitmap

    override fun isPlaying(): Boolean = prepared && player?.isPlaying == true

    override fun setResizeMode(mode: IMediaPlayer.ResizeMode) {
        (container as? AspectRatioFrameLayout)?.setResizeMode(mode)
    }
}
