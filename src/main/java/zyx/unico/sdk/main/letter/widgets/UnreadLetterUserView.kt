package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.rong.imlib.RongIMClient
import zyx.unico.sdk.R

/** The strip of unread messages from members other than the chat's peer; hidden when there are none. */
class UnreadLetterUserView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setConversationMemberId(memberId: String) {
        val unread = RongIMClient.getInstance().getConversationList().filter { it.targetId != memberId }.sumOf { it.unreadMessageCount }
        text = context.getString(R.string.unread_letter_count, unread)
        if (unread == 0) visibility = GONE
    }
}
