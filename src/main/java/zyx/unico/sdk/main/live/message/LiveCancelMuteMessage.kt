/*
 * Builds the notice that an admin has lifted a member's mute, with the same self-or-other split as
 * the mute notice, and caches it once built.
 */
package zyx.unico.sdk.main.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import org.json.JSONObject
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.Spanny

class LiveCancelMuteMessage(private val data : JSONObject) : LiveMessage(data) {

    private var formattedContent: CharSequence? = null
    override fun getFormattedContent(context: Context, targetView: View?): CharSequence? {
        if (formattedContent == null) {
            val spanny = Spanny()
            // The message must have a target, because !! throws otherwise; only a match with
            // Util.self().id selects the second-person wording.
            if (target!!.memberId == Util.self().id) {
                spanny.append("你已被管理员取消禁言", ForegroundColorSpan(0xFFFEDB65.toInt()))
            } else {
                // Other members are shown as level badge, space and nickname, followed by the
                // highlighted sentence.
                LiveMessageUtil.appendLevelSpan(context, spanny, target)
                spanny.append(" ")
                LiveMessageUtil.appendNickNameSpan(context, spanny, target)
                spanny.append(" 被管理员取消禁言", ForegroundColorSpan(0xFFFEDB65.toInt()))
            }
            formattedContent = spanny
        }
        return formattedContent
    }
}
