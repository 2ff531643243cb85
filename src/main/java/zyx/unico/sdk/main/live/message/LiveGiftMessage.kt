/*
 * Builds a gift notice from several parts: the sender's badge and name, then the recipient
 * (another member, or the anchor when there is no target), then the gift name, a 16dp icon loaded
 * from giftImgUrl, and the total count. The gift fields and the three anchor experience values are
 * read from extra when the message is constructed. The text is built once, but on every later call
 * its icon spans are pointed at the view passed in, so a cached text shown in a different view
 * binds there.
 */
package zyx.unico.sdk.main.live.message

import android.content.Context
import android.view.View
import org.json.JSONObject
import zyx.unico.sdk.bean.gift.GiftListBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.Spanny
import zyx.unico.sdk.widgets.WebImageSpan

class LiveGiftMessage(data : JSONObject) : LiveMessage(data) {

    private var formattedContent: CharSequence? = null
    /**
     * A missing extra parses as "{}", so giftListBean is an object with unset fields rather than
     * null.
     */
    val giftListBean = gson.fromJson(data.optJSONObject("extra")?.toString() ?: "{}", GiftListBean::class.java)
    /**
     * Each of these three values is null only when extra itself is missing; a missing key inside
     * extra gives 0.
     */
    val anchorExpPercent = data.optJSONObject("extra")?.optInt("anchorExpPercent")
    val anchorLevelUpExp = data.optJSONObject("extra")?.optInt("anchorLevelUpExp")
    val anchorLevel = data.optJSONObject("extra")?.optInt("anchorLevel")

    override fun getFormattedContent(context: Context, targetView: View?): CharSequence? {
        if (formattedContent == null) {
            val spanny = Spanny()
            LiveMessageUtil.appendLevelSpan(context, spanny, sender!!)
            spanny.append(" ")
            LiveMessageUtil.appendNickNameSpan(context, spanny, sender)
            spanny.append(" 送给")
            // 有 target 表示送给其它人
            if(target != null) {
                spanny.append(" ")
                LiveMessageUtil.appendNickNameSpan(context, spanny, target)
                spanny.append(" ")
            } else {
                // Without a target, the gift is worded as sent to the anchor.
                spanny.append("主播 ")
            }
            spanny.append(giftListBean.giftName + " ")
            // A targetView is required on the first build, because !! throws otherwise; later
            // calls accept null. The placeholder text carries the image span, and a missing URL is
            // passed as an empty string.
            spanny.append("[giftIcon]", WebImageSpan(targetView!!, giftListBean.giftImgUrl ?: "", Util.dpToPx(16), Util.dpToPx(16)))
            spanny.append(" x" + giftListBean.totalGiftAmount)
            formattedContent = spanny
        } else {
            // The cast holds because only the branch above fills formattedContent, and it always
            // stores a Spanny.
            val spanny = formattedContent as Spanny
            spanny.getSpans(0, formattedContent!!.length, WebImageSpan::class.java)?.forEach {
                it.updateTargetView(targetView)
            }
        }
        return formattedContent
    }
}
