/*
 * Renders one private conversation row in the home list, building on the IM library's
 * PrivateConversationProvider. newView inflates the row and stores a ViewHolder in the view's tag,
 * and bindView reads that tag back, so bindView only works on views made by newView. Titles come
 * from the cached user info, whose name may be a JSON object with a nickName. bindView adds badge
 * spans and an intimacy level taken from the other user's extra JSON. For fate-bell messages it
 * also shows a chat-up button, whose click either sends a quick chat-up or opens a ChatupDialog.
 */
package zyx.unico.sdk.main.letter.template

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.rong.imkit.model.ConversationProviderTag
import io.rong.imkit.model.UIConversation
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imkit.widget.provider.PrivateConversationProvider
import io.rong.imlib.model.UserInfo
import org.json.JSONObject
import zyx.unico.sdk.R
import zyx.unico.sdk.main.chatup.ChatupDialog
import zyx.unico.sdk.main.chatup.ChatupHelper
import zyx.unico.sdk.main.personal.profile.UserInfoSpanUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.Spanny

@ConversationProviderTag @Deprecated(message = "ConversationViewHolder")
class HomeConversationItemProvider : PrivateConversationProvider() {
    /**
     * The summary is the conversation content as plain text, with no spans added.
     */
    override fun getSummary(data: UIConversation): Spannable {
        return SpannableString(data.conversationContent)
    }

    override fun getTitle(userId: String): String {
        val userInfo: UserInfo? = RongUserInfoManager.getInstance().getUserInfo(userId)
        val originName = userInfo?.name ?: ""
        // A name such as {"nickName":"Ann"} gives Ann. A brace-prefixed name that fails to parse,
        // or JSON without nickName, falls back to the raw name, and an uncached user gives an
        // empty title.
        if (originName.startsWith("{") && originName.contains("}")) {
            try {
                val jsonObject = JSONObject(originName)
                jsonObject.run {
                    if (has("nickName")) {
                        return optString("nickName")
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return originName
    }

    override fun getPortraitUri(userId: String): Uri {
        return super.getPortraitUri(userId)
    }

    override fun newView(context: Context, viewGroup: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.rc_item_private_conversation_provider, null)
        val viewHolder = ViewHolder()
        viewHolder.title = view.findViewById(R.id.rc_conversation_title)
        viewHolder.time = view.findViewById(R.id.rc_conversation_time)
        viewHolder.content = view.findViewById(R.id.rc_conversation_content)
        viewHolder.notificationBlockImage = view.findViewById(R.id.rc_conversation_msg_block)
        viewHolder.readStatus = view.findViewById(R.id.rc_conversation_status)
        viewHolder.unreadView = view.findViewById(R.id.rc_conversation_unread)
        viewHolder.scoreView = view.findViewById(R.id.scoreView)
        viewHolder.scoreText = view.findViewById(R.id.scoreText)
        viewHolder.fateBallChatUp = view.findViewById(R.id.fateBallChatUp)
        // bindView casts this tag back to ViewHolder, so the tag must stay set on the row.
        view.tag = viewHolder
        return view
    }

    override fun bindView(view: View, position: Int, data: UIConversation) {
        super.bindView(view, position, data)
        val viewHolder: ViewHolder = view.tag as ViewHolder
        val unreadCount = data.unReadMessageCount
        // Counts above 99 are capped, so 150 shows as 99+. A count of 0 still sets the text, but
        // the badge is hidden just below.
        val unreadText = if (unreadCount > 99) "99+" else "$unreadCount"
        viewHolder.unreadView!!.text = unreadText

        if (data.unReadMessageCount == 0) {
            viewHolder.unreadView!!.visibility = View.GONE
        } else {
            viewHolder.unreadView!!.visibility = View.VISIBLE
        }

        Util.log("HomeConversationItemProvider bindView ")

        val targetId = data.conversationTargetId
        // Hidden until this row's user shows a score, so a reused row keeps no earlier level.
        viewHolder.scoreView!!.visibility = View.GONE
        // Any failure while reading the user info, such as an extra string that is not valid JSON,
        // is printed and skipped. The rest of the row still binds, and the title keeps what
        // super.bindView set.
        try {
            val userInfo = if (targetId != null) {
                RongUserInfoManager.getInstance().getUserInfo(targetId)
            } else null
            if (userInfo != null) {
                val userExtra = userInfo.extra

                Util.log("HomeConversationItemProvider bindView " + data.uiConversationTitle)

                if (userExtra != null) {
                    // Every field uses opt getters, so a missing key gives an empty string or 0
                    // rather than an exception.
                    val extra = JSONObject(userInfo.extra)
                    val gender = extra.optString("gender")
                    val localGender = Util.self().gender.toString()
                    val vipFlag = extra.optString("vipFlag")
                    val realPersonStatus = extra.optString("realPersonStatus")
                    val superFateTag = extra.optInt("superFateTag")
                    val nobleLevel = extra.optInt("nobleLevel")
                    val guardMedal = extra.optString("guardMedal")
                    val chatFlagText = extra.optString("chatFlagText")


                    // Middle ellipsizing keeps the end of the title, where the badge spans are
                    // appended.
                    viewHolder.title.ellipsize = TextUtils.TruncateAt.MIDDLE
                    // The badges follow the name in a fixed order. A flag string that is not
                    // numeric becomes null through toIntOrNull and is passed on as null.
                    viewHolder.title.text = with(UserInfoSpanUtil) {
                        Spanny().append(data.uiConversationTitle).append(" ")
                            .appendFlagSpan(view.context, chatFlagText)
                            .appendSuperFateSpan(view.context, superFateTag)
                            .appendVipLvSpan(view.context, nobleLevel)
                            .appendVipSpan(view.context, vipFlag.toIntOrNull())
                            .appendRealPersonSpan(view.context, realPersonStatus.toIntOrNull())
                            .appendSHSpan(view.context, guardMedal.toIntOrNull())
                    }
                    // The name colour depends on the noble level and the VIP flag. When
                    // calcUserNickNameSpan returns null, the default #323333 is used.
                    viewHolder.title.setTextColor(
                        Util.getColor((UserInfoSpanUtil.calcUserNickNameSpan(nobleLevel, vipFlag.toIntOrNull())) ?: "#323333")
                    )



                    val intimacyScore = extra.optString("intimacyScore")
                    // The score may be a decimal string, so "3.7" becomes 3 by truncation. Empty
                    // or non-numeric text throws, and the catch turns that into 0.
                    val score = try {
                        intimacyScore.toFloat().toInt()
                    } catch (e: Throwable) {
                        0
                    }
                    viewHolder.scoreText!!.text = "Lv.$score"
                    // The level badge shows only when the two users' genders differ and the score
                    // is positive. For example, score 3 with different genders shows Lv.3, while
                    // score 0 hides the badge.
                    viewHolder.scoreView!!.visibility = if (localGender == gender || score <= 0) View.GONE else View.VISIBLE
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Reset on every bind, so a reused row never keeps a button from an earlier fate-bell
        // message.
        viewHolder.fateBallChatUp!!.visibility = View.GONE

        // User card messages hide the time. A fate-bell message shown to a local user of gender 2
        // swaps the level badge for the chat-up button. Every other case shows the time.
        if (data.messageContent is UserInfoCardMessage) {
            viewHolder.time.visibility = View.GONE
        } else if (data.messageContent is FateBellMessage && Util.self().gender == 2) {
            viewHolder.scoreView!!.visibility = View.GONE
            viewHolder.fateBallChatUp!!.visibility = View.VISIBLE
            viewHolder.time.visibility = View.VISIBLE
        } else {
            viewHolder.time.visibility = View.VISIBLE
        }

        // A new listener is set on each bind and captures that bind's data. A click does nothing
        // unless the message is a FateBellMessage, and both paths pass 6 along with the message's
        // memberId.
        viewHolder.fateBallChatUp?.setOnClickListener { v ->
            val fateBellMessage = (data.messageContent as? FateBellMessage) ?: return@setOnClickListener
            if (ChatupHelper.isQuickChatUp(Util.self())) {
                ChatupHelper.sendQuickChatUp(Util.self().quickChatUpInfo, 6, fateBellMessage.memberId) {}
            } else {
                ChatupDialog(v.context, 6).apply {
                    show(fateBellMessage.memberId) {}
                }
            }
        }
    }

    /**
     * Extends the library holder with the extra views this layout adds. The fields start as null
     * and are filled in by newView.
     */
    protected inner class ViewHolder : PrivateConversationProvider.ViewHolder() {
        var unreadView: TextView? = null
        var scoreView: View? = null
        var scoreText: TextView? = null
        var fateBallChatUp: ImageView? = null
    }
}
