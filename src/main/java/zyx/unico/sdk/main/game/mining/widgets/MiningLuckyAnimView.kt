/*
 * Every instance observes one shared showing flag, so display lights all attached views at once
 * and hides them again 1500 ms later.
 */
package zyx.unico.sdk.main.game.mining.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.R
import zyx.unico.sdk.tools.ViewUtil.Companion.observe

/** The "lucky" flash over the mining wheel when a draw starts: each attached one shows for a moment. */
class MiningLuckyAnimView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    init {
        setBackgroundResource(R.color.game_lucky)
        visibility = GONE
        showing.observe(this) { visibility = if (it) VISIBLE else GONE }
    }

    companion object {
        private val showing = MutableLiveData(false)
        private val handler = Handler(Looper.getMainLooper())

        fun display() {
            showing.value = true
            // Clears the pending hide, so a repeated display restarts the full 1500 ms.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ showing.value = false }, 1500)
        }
    }
}
