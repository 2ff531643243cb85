/*
 * Paints the whole view with the background paint, then the fill from the left edge. Each setter
 * stores its value and calls invalidate, so the next onDraw uses it.
 */
package zyx.unico.sdk.main.updateversion

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The download progress of the update: a bar filled in proportion to progress of maxProgress. */
class UpdateProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var maxProgress = 100
    private var progress = 0

    fun setMaxProgress(max: Int) {
        maxProgress = max
        invalidate()
    }

    fun setBgColor(color: Int) {
        bgPaint.color = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setProgress(value: Int) {
        progress = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)
        // Progress is clamped to 0..maxProgress and the divisor to at least 1, so a max of 0 draws
        // no fill. With a width of 200 and progress 30 of 100, the fill ends at 200*30/100 = 60px.
        canvas.drawRect(0f, 0f, width * progress.coerceIn(0, maxProgress) / maxProgress.coerceAtLeast(1).toFloat(), height.toFloat(), progressPaint)
    }
}
