/*
 * Streams a URL into a file on the IO pool and calls back after every chunk with the bytes so far
 * and the total, then once with success or failure. Every callback runs on that IO thread, so UI
 * work in it must be posted to the main thread.
 */
package zyx.unico.sdk.tools

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a url into a file on an IO thread, telling the progress (bytes so far, total bytes)
 * from that thread. A failed download leaves no partial file behind.
 */
object DownloadUtil {

    enum class Status {
        DOWNLOADING, DOWNLOAD_SUCCESS, DOWNLOAD_FAILED
    }

    fun download(url: String, file: File, callback: (status: Status, downloaded: Int, total: Int) -> Unit) {
        Util.runOnIOThread {
            var downloaded = 0
            var total = 0
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    // A non-2xx answer such as 404 takes the failure path, like a network error.
                    if (connection.responseCode !in 200..299) throw IllegalStateException("HTTP ${connection.responseCode}")
                    // -1 when the server sends no length; the progress calls then carry -1 as the
                    // total.
                    total = connection.contentLength
                    file.parentFile?.mkdirs()
                    connection.inputStream.use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                downloaded += read
                                // Called once per read of up to 8192 bytes.
                                callback(Status.DOWNLOADING, downloaded, total)
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
                // With an unknown length the final total is the byte count: 5000 bytes with
                // contentLength -1 report (5000, 5000).
                callback(Status.DOWNLOAD_SUCCESS, downloaded, if (total > 0) total else downloaded)
            } catch (e: Exception) {
                // Deletes any partial file; the failure call reports the bytes read before the
                // error.
                file.delete()
                callback(Status.DOWNLOAD_FAILED, downloaded, total)
            }
        }
    }
}
