package zyx.unico.sdk.tools.blur

import android.content.Context
import android.graphics.Bitmap
import zyx.unico.sdk.tools.Util

/**
 * Blurs bitmaps off the UI thread: the bitmap is scaled down by the sample size, box-blurred three
 * times (close to a Gaussian blur) with the radius, and handed to the callback on the IO thread.
 */
class BlurEngine private constructor() {

    private var width = 0
    private var height = 0
    private var sample = 1
    private var pixels: IntArray? = null

    /** Sizes the work buffer for bitmaps of [width] x [height] scaled down by [sample]. */
    fun allocationResource(width: Int, height: Int, sample: Int) {
        this.sample = sample.coerceAtLeast(1)
        this.width = (width / this.sample).coerceAtLeast(1)
        this.height = (height / this.sample).coerceAtLeast(1)
        pixels = IntArray(this.width * this.height)
    }

    fun blurBitmapAsync(bitmap: Bitmap, radius: Float, callback: (Bitmap) -> Unit) {
        Util.runOnIOThread {
            val buffer = pixels ?: IntArray(width * height).also { pixels = it }
            val scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
            scaled.getPixels(buffer, 0, width, 0, 0, width, height)
            val r = (radius / sample).toInt().coerceAtLeast(1)
            repeat(3) {
                boxBlur(buffer, width, height, r, true)
                boxBlur(buffer, width, height, r, false)
            }
            val result = Bitmap.createBitmap(buffer, width, height, Bitmap.Config.ARGB_8888)
            callback(result)
        }
    }

    fun releaseAllResources() {
        pixels = null
    }

    private fun boxBlur(pixels: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * w + i else i * w + l]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                val from = (i - r).coerceAtLeast(0)
                val to = (i + r).coerceAtMost(length - 1)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; red += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                pixels[if (horizontal) l * w + i else i * w + l] = (a / n shl 24) or (red / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }

    companion object {
        /** [type] picks the blur kind; there is one, done on the CPU. */
        fun createEngine(context: Context, type: Int): BlurEngine = BlurEngine()
    }
}
