/*
 * Builds the chat-list text for a member's request to go on mic, and caches it on the message
 * instance. The body is the sender's nickname followed by a fixed waiting notice, in two colors.
 * The title is the nickname followed by the gender/age, level and cp badges from UserInfoSpanUtil.
 * Each text is built on its first call and then reused, so later changes to the sender are not
 * shown.
 */
package zyx.unico.sdk.main.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import org.json.JSONObject
import zyx.unico.sdk.main.personal.profile.UserInfoSpanUtil
import zyx.unico.sdk.widgets.Spanny

class LiveApplyMicMessage(private val data : JSONObject) : LiveMessage(data) {

    private var formattedContent: CharSequence? = null
    private var titleFormattedContent: CharSequence? = null
    override fun getFormattedContent(context: Context, targetView: View?): CharSequence? {
        if (formattedContent == null) {
            val spanny = Spanny()
            // A null sender or nickname is not rejected: calling toString on null gives the text
            // "null", which then becomes the name shown.
            spanny
                .append(sender?.nickName.toString(), ForegroundColorSpan(0xFFFEDB65.toInt()))
                .append(" 申请上麦，正在等待", ForegroundColorSpan(0xFFFFFFFF.toInt()))
            formattedContent = spanny
        }
        return formattedContent
    }

    override fun getTitleFormattedContent(context: Context, targetView: View?): CharSequence? {
        // With no sender the method returns null and caches nothing, so every later call checks
        // again.
        val sender = sender ?: return null
        if (titleFormattedContent == null) {
            val spanny = Spanny()
                .append(sender.nickName)
                .append(" ")
            with(UserInfoSpanUtil) {
                spanny.appendGenderAgeSpan(context, sender.gender, sender.age)
                    .appendLevelSpan(context, sender.gender, sender.memberLevel, sender.financeLevel)
                    .appendCpSpan(context, sender.cpNickName, sender.cpName, sender.cpLevel ?: 0)
            }
            titleFormattedContent = spanny
        }
        return titleFormattedContent
    }
}
