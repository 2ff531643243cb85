// Stand-in for RongCloud IMKit's PrivateConversationProvider: the plain row of a private
// conversation (title, time, summary), built in code.
package io.rong.imkit.widget.provider

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.rong.imkit.model.ConversationProviderTag
import io.rong.imkit.model.UIConversation
import io.rong.imkit.userInfoCache.RongUserInfoManager

/**
 * Builds each row as a vertical stack of title, summary and time texts, keeps them in a holder set
 * as the row's tag, and fills them from the UIConversation on bind.
 */
@ConversationProviderTag
open class PrivateConversationProvider : IContainerItemProvider.ConversationProvider<UIConversation> {

    override fun newView(context: Context, group: ViewGroup): View {
        val holder = ViewHolder()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        holder.title = TextView(context).also { row.addView(it) }
        holder.content = TextView(context).also { row.addView(it) }
        holder.time = TextView(context).also { row.addView(it) }
        row.tag = holder
        return row
    }

    override fun bindView(view: View, position: Int, data: UIConversation) {
        val holder = view.tag as ViewHolder
        holder.title.text = data.uiConversationTitle
        holder.time.text = DateFormat.format("MM-dd HH:mm", data.uIConversationTime)
        holder.content.text = getSummary(data)
    }

    override fun getSummary(data: UIConversation): Spannable = SpannableString(data.conversationContent)

    override fun getTitle(userId: String): String = RongUserInfoManager.getInstance().getUserInfo(userId)?.name ?: userId

    override fun getPortraitUri(userId: String): Uri = RongUserInfoManager.getInstance().getUserInfo(userId)?.portraitUri ?: Uri.EMPTY

    protected open inner class ViewHolder {
        lateinit var title: TextView
        lateinit var time: TextView
        lateinit var content: TextView
        var notificationBlockImage: ImageView? = null
        var readStatus: ImageView? = null
    }
}
