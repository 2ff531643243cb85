package zyx.unico.sdk.tools.logger

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import zyx.unico.sdk.tools.Util

/**
 * The debug log recorder: each record goes to the log and is appended, with its time and tag, to
 * files/logs/record.log.
 */
object LogRecordUtil {

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    val file: File by lazy { File(Util.appContext.filesDir, "logs/record.log") }

    fun record(tag: String, msg: String) {
        Util.log("[$tag] $msg")
        val line = "${synchronized(format) { format.format(Date()) }} [$tag] $msg\n"
        Util.runOnIOThread {
            synchronized(this) {
                file.parentFile?.mkdirs()
                file.appendText(line)
            }
        }
    }
}
