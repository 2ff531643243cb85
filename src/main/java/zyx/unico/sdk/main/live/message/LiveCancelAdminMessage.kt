/*
 * Builds the notice that the anchor has removed a member's room admin role, and caches it after
 * the first build. When the affected member is the current user, the notice is a single
 * second-person sentence with no badges.
 */
package zyx.unico.sdk.main.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import org.json.JSONObject
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.Spanny

class LiveCancelAdminMessage(data : JSONObject) : LiveMessage(data) {

    private var formattedContent: CharSequence? = null
    override fun getFormattedContent(context: Context, targetView: View?): CharSequence? {
        if (formattedContent == null) {
            val spanny = Spanny()
            // The message must have a target; !! throws if it is absent.
            if (target!!.memberId == Util.self().id) {
                spanny.append("你已被主播取消房间管理员", ForegroundColorSpan(0xFFFEDB65.toInt()))
            } else {
                // For other members the notice is the level badge, a space, the nickname and then
                // the fixed sentence, all in this order.
                LiveMessageUtil.appendLevelSpan(context, spanny, target)
                spanny.append(" ")
                LiveMessageUtil.appendNickNameSpan(context, spanny, target)
                spanny.append(" 被主播取消房间管理员", ForegroundColorSpan(0xFFFEDB65.toInt()))
            }
            formattedContent = spanny
        }
        return formattedContent
    }
}
