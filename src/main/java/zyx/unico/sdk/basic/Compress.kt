/*
 * Writes a Bitmap to a file in a chosen format; set quality through the chainable quality call
 * before calling saveToFile.
 */
package zyx.unico.sdk.basic

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Compress(private val bitmap: Bitmap, private val format: Bitmap.CompressFormat) {

    private var quality = 100 // 默认为最高质量

    /**
     * The value goes straight to Bitmap.compress, which expects 0 to 100.
     */
    fun quality(quality: Int): Compress {
        this.quality = quality
        return this
    }

    @Throws(IOException::class)
    fun saveToFile(file: File) {
        val outputStream = FileOutputStream(file)
        bitmap.compress(format, quality, outputStream)
        outputStream.close()
    }

    @Throws(IOException::class)
    fun saveToFile(path: String) {
        saveToFile(File(path))
    }
}
