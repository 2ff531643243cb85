/*
 * Rows for a RecyclerView of unanswered members; the inflated layout's root must be a TextView for
 * bind to work.
 */
package zyx.unico.sdk.main.letter.conversationlist.unread

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.rong.imkit.userInfoCache.RongUserInfoManager
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.UnreplyInfo

/** One unanswered member: the name the IM knows, else the id; a tap reports "adapter_item_clicked". */
class MessageUnreplyViewHolder(parent: ViewGroup, private val callback: (String, Any?) -> Unit) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_message_unreply, parent, false)) {
    /**
     * Last bound item, read by the single click listener so a recycled row reports its current
     * item; null before the first bind.
     */
    private var info: UnreplyInfo? = null

    init {
        itemView.setOnClickListener { callback("adapter_item_clicked", info) }
    }

    fun bind(info: UnreplyInfo) {
        this.info = info
        (itemView as TextView).text = RongUserInfoManager.getInstance().getUserInfo(info.memberId.toString())?.name ?: info.memberId.toString()
    }
}
