/*
 * Builds the rows of a paged call-history list. Call-history view types get a
 * MessageCallHistoryViewHolder wired to the adapter's callback. The empty placeholder uses the
 * call-specific empty layout. All other view types fall back to the base adapter.
 */
package zyx.unico.sdk.main.letter.conversationlist.callhistory

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.R
import zyx.unico.sdk.basic.adapters.paging2.BaseItemType
import zyx.unico.sdk.basic.adapters.paging2.BasePagedListAdapter
import zyx.unico.sdk.basic.adapters.paging2.EmptyPlaceHolderVH
import zyx.unico.sdk.bean.t1v1.CallRecordInfo
import zyx.unico.sdk.main.letter.conversationlist.unread.ItemType
import zyx.unico.sdk.tools.ViewUtil.Companion.inflate

class MessageCallHistoryAdapter: BasePagedListAdapter(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ItemType.messageCallHistory -> MessageCallHistoryViewHolder(parent, callback)
        BaseItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(parent.inflate(R.layout.layout_recycler_empty_call))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when(holder){
            is MessageCallHistoryViewHolder ->{
                // Binding is skipped when the item is null or its extra is not a CallRecordInfo,
                // so the holder keeps whatever it showed before.
                if(item != null){
                    (item.extra as? CallRecordInfo)?.let { info -> holder.bind(info) }
                }
            }
        }
    }
}
