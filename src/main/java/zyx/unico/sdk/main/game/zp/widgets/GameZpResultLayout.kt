/*
 * A hidden overlay that lists each gift won as its name and amount, one per line, and hides itself
 * 3000 ms after the latest display.
 */
package zyx.unico.sdk.main.game.zp.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import zyx.unico.sdk.bean.gift.GiftListBean
import zyx.unico.sdk.tools.Util

/** The gifts a draw won, shown over the game for three seconds. */
class GameZpResultLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val text = TextView(context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(0xCC000000.toInt())
        val padding = Util.dpToPx(12)
        setPadding(padding, padding, padding, padding)
    }
    private val hide = Runnable { visibility = GONE }

    init {
        addView(text)
        visibility = GONE
    }

    fun display(gifts: List<GiftListBean>) {
        // An empty list leaves the view as it is.
        if (gifts.isEmpty()) return
        text.text = gifts.joinToString("\n") { "获得 ${it.giftName ?: ""} x${it.totalGiftAmount}" }
        visibility = VISIBLE
        // A new display cancels the earlier hide, so the text stays the full 3 s from the latest
        // call.
        removeCallbacks(hide)
        postDelayed(hide, 3000)
    }
}
