/*
 * Shows the intimacy percent from a chat detail as text, then hides itself three seconds after the
 * latest call.
 */
package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.conversation.PrivateDetailBean

/** Announces an intimacy upgrade for three seconds. */
class RelationshipAnimView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        visibility = GONE
    }

    fun playAnim(detail: PrivateDetailBean) {
        // The percent is truncated, so 45.8 shows as 45, and a null percent shows 0.
        text = context.getString(R.string.user_level_percent, (detail.intimacyPercent ?: 0f).toInt())
        visibility = VISIBLE
        // Cancelling the pending hide lets a second call within three seconds restart the timer
        // rather than hide early.
        removeCallbacks(hide)
        postDelayed(hide, 3000)
    }

    private val hide = Runnable { visibility = GONE }
}
