/*
 * Builds the notice that an admin has muted a member, and caches it after the first call. The
 * notice speaks to the reader directly when the muted member is the current user. For anyone else
 * it shows their level badge and nickname. The mute length comes from extra.banTime and is turned
 * into words by calcBanTime.
 */
package zyx.unico.sdk.main.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import org.json.JSONObject
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.Spanny

class LiveBanSpeakMessage(private val data : JSONObject) : LiveMessage(data) {

    private var formattedContent: CharSequence? = null
    override fun getFormattedContent(context: Context, targetView: View?): CharSequence? {
        if (formattedContent == null) {
            val spanny = Spanny()
            // The message must have a target, because !! throws otherwise; Util.self().id
            // identifies the current user.
            if (target!!.memberId == Util.self().id) {
                // If extra or banTime is missing the value is 0, which calcBanTime renders as zero
                // seconds.
                spanny.append("你已被管理员禁言${calcBanTime(data.optJSONObject("extra")?.optLong("banTime", 0) ?: 0)}", ForegroundColorSpan(0xFFFEDB65.toInt()))
            } else {
                LiveMessageUtil.appendLevelSpan(context, spanny, target)
                spanny.append(" ")
                LiveMessageUtil.appendNickNameSpan(context, spanny, target)
                spanny.append(" 被管理员禁言${calcBanTime(data.optJSONObject("extra")?.optLong("banTime", 0) ?: 0)}", ForegroundColorSpan(0xFFFEDB65.toInt()))
            }
            formattedContent = spanny
        }
        return formattedContent
    }

    /**
     * Treats banTime as milliseconds and truncates it to whole seconds. It then picks the largest
     * unit that fits, using integer division: 5,400,000 ms gives 5400 s, which is under 86400, so
     * the result is 5400/3600 = 1 hour. A negative value gives a vague duration phrase instead.
     */
    private fun calcBanTime(timestamp : Long) : String {
        val second = timestamp / 1000
        return if(second < 0) {
            "一段时间"
        } else if(second < 60) {
            "${second}秒"
        } else if(second < 3600) {
            "${second / 60}分钟"
        } else if(second < 86400) {
            "${second / 3600}小时"
        } else {
            "${second / 86400}天"
        }
    }
}
