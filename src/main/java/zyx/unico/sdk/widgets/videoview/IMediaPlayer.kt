package zyx.unico.sdk.widgets.videoview

import android.graphics.Bitmap
import android.view.View

/**
 * The player behind AppVideoView.
 */
interface IMediaPlayer {

    enum class PlayStatus {
        ON_RENDERING_START, ON_ERROR, ON_PAUSE, ON_RESUME
    }

    /** In the order of the app_resize_mode attribute's values. */
    enum class ResizeMode {
        RESIZE_MODE_FIT, RESIZE_MODE_FIXED_WIDTH, RESIZE_MODE_FIXED_HEIGHT, RESIZE_MODE_FILL, RESIZE_MODE_ZOOM
    }

    /** The view the video is drawn in; an AspectRatioFrameLayout also takes the video's ratio. */
    fun setContainerView(view: View)

    fun setLooping(looping: Boolean)

    fun setMute(mute: Boolean)

    fun setOnPlayStatusChangedListener(listener: (PlayStatus) -> Unit)

    fun play(url: String)

    /** Prepares [url] without starting it; [resume] starts it. */
    fun preload(url: String)

    fun stop()

    fun pause()

    fun resume()

    fun release()

    fun screenShot(): Bitmap?

    fun isPlaying(): Boolean

    fun setResizeMode(mode: ResizeMode)
}
