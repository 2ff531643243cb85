package zyx.unico.sdk.tools

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time texts.
 */
object TimeDateUtil {

    /** [millis] (epoch ms) formatted by [pattern] in the device's time zone. */
    fun timeDesc(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

    /**
     * How long ago [createTime] was at [now] (both epoch ms): 刚刚 under a minute, then minutes,
     * hours and days (under 30), else the date.
     */
    fun testPassedTime(now: Long, createTime: Long): String {
        val seconds = (now - createTime) / 1000
        return when {
            seconds < 60 -> "刚刚"
            seconds < 3600 -> "${seconds / 60}分钟前"
            seconds < 86400 -> "${seconds / 3600}小时前"
            seconds < 86400 * 30 -> "${seconds / 86400}天前"
            else -> timeDesc(createTime, "yyyy-MM-dd")
        }
    }

    /** A call length of [seconds] as mm:ss, or HH:mm:ss from an hour on. */
    fun connectingTime(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%02d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
