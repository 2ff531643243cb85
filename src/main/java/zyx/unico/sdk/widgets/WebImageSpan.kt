/*
 * Reserves a fixed box in the text and draws a Glide-loaded drawable in it once ready, centred on
 * the text as VerticalImageSpan does. The load starts in the constructor with the application
 * context, so it follows the app's lifecycle rather than an activity's. The span keeps a mutable
 * view reference that the load callback lays out again and redraws.
 */
package zyx.unico.sdk.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import zyx.unico.sdk.tools.Util

/**
 * A span of width x height that shows a web image. The image is loaded once; when it arrives, the
 * current target view is redrawn (a recycled row hands its new view in through updateTargetView).
 */
class WebImageSpan(targetView: View, url: String, private val width: Int, private val height: Int) : ReplacementSpan() {

    private var targetView: View? = targetView
    private var image: Drawable? = null

    init {
        // CustomTarget with width and height asks Glide for an image of that size.
        Glide.with(Util.appContext).load(url).into(object : CustomTarget<Drawable>(width, height) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Bounds are set here because draw only translates and never sizes the drawable.
                image = resource.apply { setBounds(0, 0, width, height) }
                this@WebImageSpan.targetView?.let {
                    it.requestLayout()
                    it.invalidate()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Once cleared, draw skips the image and the box stays empty.
                image = null
            }
        })
    }

    /**
     * Null stops the relayout and redraw when the image arrives, but not the load.
     */
    fun updateTargetView(view: View?) {
        targetView = view
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            val font = paint.fontMetricsInt
            val center = (font.descent + font.ascent) / 2
            fm.ascent = center - height / 2
            fm.top = fm.ascent
            fm.descent = center + height / 2
            fm.bottom = fm.descent
        }
        // The full width is returned even before the image arrives, so the text does not shift
        // when it does.
        return width
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Draws nothing until the image has loaded.
        val d = image ?: return
        canvas.save()
        val font = paint.fontMetricsInt
        canvas.translate(x, (y + (font.descent + font.ascent) / 2 - height / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
