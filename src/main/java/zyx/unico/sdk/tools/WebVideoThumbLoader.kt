package zyx.unico.sdk.tools

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.LruCache

/**
 * The first frame of a web video, read on an IO thread and kept in a small memory cache; the
 * callback runs on the UI thread.
 */
object WebVideoThumbLoader {

    private val cache = LruCache<String, Bitmap>(20)

    /** Calls back only when a frame was read. */
    fun load(url: String, callback: (Bitmap) -> Unit) {
        load2(url) { _, bitmap -> bitmap?.let(callback) }
    }

    /** Calls back with the url and the frame, or null when none could be read. */
    fun load2(url: String, callback: (url: String, bitmap: Bitmap?) -> Unit) {
        cache.get(url)?.let {
            callback(url, it)
            return
        }
        Util.runOnIOThread {
            val bitmap = try {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(url, HashMap())
                    retriever.getFrameAtTime(0)
                } finally {
                    retriever.release()
                }
            } catch (e: Exception) {
                null
            }
            bitmap?.let { cache.put(url, it) }
            Util.runOnUIThread { callback(url, bitmap) }
        }
    }
}
