/*
 * Builds the notice that the sender has kicked the target out of the room, showing the sender's
 * level badge and nickname and then the target's nickname, cached after the first build. isKickMe
 * lets callers check whether the removed member is the current user.
 */
package zyx.unico.sdk.main.live.message

import android.content.Context
import android.view.View
import org.json.JSONObject
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.Spanny

class LiveKickMessage(data : JSONObject) : LiveMessage(data) {

    private var formattedContent: CharSequence? = null
    /**
     * Returns false when there is no target instead of throwing.
     */
    fun isKickMe() = target != null && target.memberId == Util.self().id

    override fun getFormattedContent(context: Context, targetView: View?): CharSequence? {
        if (formattedContent == null) {
            val spanny = Spanny()
            // Building the text needs both a sender and a target; either !! throws if its value is
            // missing.
            LiveMessageUtil.appendLevelSpan(context, spanny, sender!!)
            spanny.append(" ")
            LiveMessageUtil.appendNickNameSpan(context, spanny, sender)
            spanny.append(" 将 ")
            LiveMessageUtil.appendNickNameSpan(context, spanny, target!!)
            spanny.append(" 踢出房间！")
            formattedContent = spanny
        }
        return formattedContent
    }
}
