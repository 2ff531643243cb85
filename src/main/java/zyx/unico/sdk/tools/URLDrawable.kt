/*
 * Draws whichever bitmap is assigned to bmp at the canvas's top-left corner, and nothing while bmp
 * is null.
 */
package zyx.unico.sdk.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

class URLDrawable : BitmapDrawable() {
    var bmp: Bitmap? = null
    override fun draw(canvas: Canvas) {
        bmp?.apply {
            canvas.drawBitmap(this, 0F, 0F, paint)
        }
    }
}
