/*
 * Shows plain text taken from extra.text, with no styling, and returns null for the title.
 * gameType is exposed for callers.
 */
package zyx.unico.sdk.main.live.message

import android.content.Context
import android.view.View
import org.json.JSONObject

class LiveGameRewardMessage(private val data : JSONObject) : LiveMessage(data) {

    /**
     * Empty when gameType is absent.
     */
    val gameType = data.optString("gameType") ?: ""
    private var formattedContent: CharSequence? = null

    override fun getFormattedContent(context: Context, targetView: View?): CharSequence? {
        if (formattedContent == null) {
            // Cached as a plain string; empty when extra or text is missing.
            formattedContent = data.optJSONObject("extra")?.optString("text", "") ?: ""
        }
        return formattedContent
    }

    override fun getTitleFormattedContent(context: Context, targetView: View?): CharSequence? {
        return null
    }
}
