/*
 * Builds the notice that a member has followed the anchor: the sender's level badge, then their
 * nickname, then a fixed colored sentence, cached after the first build.
 */
package zyx.unico.sdk.main.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import org.json.JSONObject
import zyx.unico.sdk.widgets.Spanny

class LiveFollowAnchorMessage(data : JSONObject) : LiveMessage(data) {

    private var formattedContent: CharSequence? = null
    override fun getFormattedContent(context: Context, targetView: View?): CharSequence?  {
        if (formattedContent == null) {
            val spanny = Spanny()
            // The message must have a sender; !! throws when it is missing, and the smart cast
            // lets the next call use sender without !!.
            LiveMessageUtil.appendLevelSpan(context, spanny, sender!!)
            spanny.append(" ")
            LiveMessageUtil.appendNickNameSpan(context, spanny, sender)
            spanny.append(" 关注了主播", ForegroundColorSpan(0xFF8BE7FF.toInt()))
            formattedContent = spanny
        }
        return formattedContent
    }
}
