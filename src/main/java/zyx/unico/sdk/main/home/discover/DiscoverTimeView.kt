/*
 * Refreshes its text from player every second through a Runnable that reposts itself. Setting
 * player, attaching to a window and each tick redraw the text and reschedule; detaching stops the
 * cycle.
 */
package zyx.unico.sdk.main.home.discover

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows the played time of player as "mm:ss / mm:ss", once a second while attached. */
class DiscoverTimeView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var player: MediaPlayer? = null
        set(value) {
            field = value
            tick()
        }

    private val ticker = Runnable { tick() }

    private fun tick() {
        // Removing first keeps at most one pending tick when tick is called from the setter,
        // attach and the ticker.
        removeCallbacks(ticker)
        // runCatching covers a player whose position or duration cannot be read at that moment,
        // and the text then goes empty.
        text = player?.let { runCatching { "${format(it.currentPosition)} / ${format(it.duration)}" }.getOrNull() } ?: ""
        if (player != null && isAttachedToWindow) postDelayed(ticker, 1000)
    }

    /**
     * For example, 125000 ms gives "02:05"; minutes are not capped, so 3725000 ms gives "62:05".
     */
    private fun format(millis: Int) = "%02d:%02d".format(millis / 60000, millis / 1000 % 60)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tick()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(ticker)
        super.onDetachedFromWindow()
    }
}
