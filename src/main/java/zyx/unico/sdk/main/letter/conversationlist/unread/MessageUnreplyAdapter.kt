/*
 * Builds and binds rows for the paged unreplied-conversation list. Unread-message cells get a
 * MessageUnreplyViewHolder tied to the adapter's shared callback. The empty state inflates its own
 * unreply layout. Any other view type goes to the base adapter.
 */
package zyx.unico.sdk.main.letter.conversationlist.unread

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.adapters.paging2.BaseItemType
import zyx.unico.sdk.basic.adapters.paging2.BasePagedListAdapter
import zyx.unico.sdk.basic.adapters.paging2.EmptyPlaceHolderVH
import zyx.unico.sdk.bean.UnreplyInfo
import zyx.unico.sdk.tools.ViewUtil

class MessageUnreplyAdapter : BasePagedListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            ItemType.messageUnread -> MessageUnreplyViewHolder(parent, callback)

            BaseItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(ViewUtil.inflate(parent, R.layout.layout_recycler_empty_unreply))

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        if (holder is MessageUnreplyViewHolder && cell != null) {
            // A cell whose extra is not an UnreplyInfo is left unbound instead of failing.
            val unreplyInfo = cell.extra as? UnreplyInfo ?: return
            holder.bind(unreplyInfo)
        }
    }
}
