package zyx.unico.sdk.tools

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A pressed look for views: they shrink a little and dim while touched. The touch still reaches
 * the view's own click handling.
 */
object PressEffectUtil {

    @SuppressLint("ClickableViewAccessibility")
    fun addPressEffect(vararg views: View) {
        views.forEach { view ->
            view.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).alpha(0.8f).setDuration(100).start()
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100).start()
                }
                false
            }
        }
    }

    fun removePressEffect(vararg views: View) {
        views.forEach {
            it.setOnTouchListener(null)
            it.animate().cancel()
            it.scaleX = 1f
            it.scaleY = 1f
            it.alpha = 1f
        }
    }
}
