package zyx.unico.sdk.main.live.message

import android.content.Context
import android.view.View
import org.json.JSONObject

/**
 * A plain text line said in the room.
 */
class LiveTextMessage(data: JSONObject) : LiveMessage(data) {
    private val content = data.optString("content")

    override fun getFormattedContent(context: Context, targetView: View?): CharSequence? = content
}
