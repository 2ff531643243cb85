package zyx.unico.sdk.widgets.webp

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget

/**
 * Shows an animated WebP in [view], playing it [loopCount] times (0 or less: for ever).
 */
class WebpDrawableImageViewTarget(view: ImageView, private val loopCount: Int) : DrawableImageViewTarget(view) {

    private var animated: AnimatedImageDrawable? = null

    override fun setResource(resource: Drawable?) {
        animated = (resource as? AnimatedImageDrawable)?.apply {
            repeatCount = if (loopCount > 0) loopCount - 1 else AnimatedImageDrawable.REPEAT_INFINITE
        }
        super.setResource(resource)
    }

    /**
     * Lets go of the drawable shown; an animation already running plays its loops to the end.
     */
    fun dispose() {
        animated = null
    }
}
