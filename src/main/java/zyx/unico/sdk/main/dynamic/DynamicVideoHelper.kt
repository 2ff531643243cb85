/*
 * Keeps at most one AppVideoView alive across the app. Each new play detaches and releases the
 * previous view before attaching a fresh one to the given anchor.
 */
package zyx.unico.sdk.main.dynamic

import android.view.ViewGroup
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.videoview.AppVideoView

object DynamicVideoHelper {

    private var ins: AppVideoView? = null
    /**
     * Remembers the last requested url, even if starting that video then failed.
     */
    private var playingUrl: String? = null

    private fun provideVideoView(): AppVideoView {
        // Tears down the current view first, so two views never play at once.
        pause()
        return AppVideoView(Util.getAppContext()).apply {
            ins = this
        }
    }

    /** Plays url in anchor; the video that already plays it there goes on. */
    fun play(anchor: ViewGroup, url: String) {
        // For example, a second play call with the same anchor and url while the video is playing
        // returns here and keeps it playing.
        if (ins?.parent === anchor && ins?.isPlaying == true && playingUrl == url) return
        playingUrl = url
        Util.tryCatchInvoke {
            provideVideoView().apply {
                anchor.addView(this)
                this.play(url)
            }
        }
    }

    fun pause() {
        Util.tryCatchInvoke {
            ins?.apply {
                (parent as? ViewGroup)?.removeView(this)
                if (isPlaying) pause()
                release()
                ins = null
            }
        }
    }

    fun release() {

    }
}
