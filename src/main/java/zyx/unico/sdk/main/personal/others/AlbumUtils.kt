package zyx.unico.sdk.main.personal.others

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.io.File
import zyx.unico.sdk.tools.UploadFileUtil
import zyx.unico.sdk.tools.Util

/**
 * Picks an image (type 1: from the gallery, 2: a camera shot), scales it down, hands the local
 * file to selectSuccess, uploads it and hands its address to uploadSuccess.
 */
object AlbumUtils {

    /**
     * Both methods default to doing nothing, so callers override only the step they need.
     */
    interface OnSelectCallback {
        fun uploadSuccess(url: String) {}
        fun selectSuccess(file: File) {}
    }

    fun init(type: Int, activity: FragmentActivity, crop: Boolean, width: Int, height: Int, clippingMode: Int, callback: OnSelectCallback) {
        // nanoTime makes each call's registry key, and its cache file name, distinct from earlier
        // ones.
        val key = "album_${System.nanoTime()}"
        if (type == 2) {
            // Registering on the activityResultRegistry directly, not through
            // registerForActivityResult, lets this run after the activity is created.
            activity.activityResultRegistry.register(key, ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
                bitmap ?: return@register
                // A cancelled shot delivers null and ends the flow above. Otherwise the bitmap
                // goes to the cache directory.
                val file = File(activity.cacheDir, "$key.jpg")
                // The preview bitmap is written as JPEG at quality 90.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                picked(file, callback)
            }.launch(null)
        } else {
            activity.activityResultRegistry.register(key, ActivityResultContracts.GetContent()) { uri: Uri? ->
                uri ?: return@register
                val file = File(activity.cacheDir, "$key.jpg")
                activity.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                picked(file, callback)
            }.launch("image/*")
        }
    }

    private fun picked(file: File, callback: OnSelectCallback) {
        // If compression gives no path, the uncompressed file is used.
        Util.compressImage(file.absolutePath) { path ->
            val result = File(path ?: file.absolutePath)
            callback.selectSuccess(result)
            // Only SUCCESS reaches the callback, and only with a first address. Other statuses
            // produce no callback.
            UploadFileUtil.uploadFiles(arrayOf(result.absolutePath)) { status, _, _, urls ->
                if (status == UploadFileUtil.UploadStatus.SUCCESS) Util.runOnUIThread { urls.firstOrNull()?.let { callback.uploadSuccess(it) } }
            }
        }
    }
}
