/*
 * Parses extra into a LiveAdmissionInfo when the message is constructed. That info is rendered as
 * the admitted member's nickname followed by a fixed fans-club sentence, in two colors, and the
 * result is cached after the first call.
 */
package zyx.unico.sdk.main.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import org.json.JSONObject
import zyx.unico.sdk.bean.live.fans.LiveAdmissionInfo
import zyx.unico.sdk.widgets.Spanny

class LiveFansAdmissionMessage(data : JSONObject) : LiveMessage(data) {

    /**
     * A missing extra is parsed as "{}", giving an object whose fields are unset instead of a null
     * property.
     */
    val liveAdmissionMessage: LiveAdmissionInfo = gson.fromJson(data.optJSONObject("extra")?.toString() ?: "{}", LiveAdmissionInfo::class.java)

    private var formattedContent: CharSequence? = null

    /** The admitted member's name and that they joined the anchor's fans club. */
    override fun getFormattedContent(context: Context, targetView: View?): CharSequence? {
        if (formattedContent == null) {
            formattedContent = Spanny()
                .append(liveAdmissionMessage.nickName ?: "", ForegroundColorSpan(0xFF8BE7FF.toInt()))
                .append(" 加入了粉丝团", ForegroundColorSpan(0xFFFEDB65.toInt()))
        }
        return formattedContent
    }
}
