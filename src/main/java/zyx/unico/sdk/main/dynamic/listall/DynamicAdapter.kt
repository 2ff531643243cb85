/*
 * Maps paged list items to view holders: onCreateViewHolder picks a holder by view type and hands
 * each the adapter's shared callback, and onBindViewHolder gives each holder the item's extra
 * payload once it has the expected type.
 */
package zyx.unico.sdk.main.dynamic.listall

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.R
import zyx.unico.sdk.basic.adapters.paging2.BaseItemType
import zyx.unico.sdk.basic.adapters.paging2.BasePagedListAdapter
import zyx.unico.sdk.basic.adapters.paging2.NoMoreVH
import zyx.unico.sdk.bean.circle.DynamicItemBean
import zyx.unico.sdk.main.dynamic.ItemType
import zyx.unico.sdk.tools.ViewUtil

class DynamicAdapter : BasePagedListAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // If extra is null or of another type, the holder is left unbound and keeps what it showed
        // before; other holder types get no data here.
        if (holder is DynamicViewHolder) {
            (data?.extra as? DynamicItemBean)?.let(holder::bind)
        } else if (holder is DynaAllFunctionMsgVH) {
            (data?.extra as? Int)?.let(holder::bind)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.DynamicAllNewMessage -> DynaAllFunctionMsgVH(parent, callback)
            ItemType.AllSquare -> DynamicViewHolder(parent, callback)
            BaseItemType.noMorePlaceHolder -> NoMoreVH(ViewUtil.inflate(parent, R.layout.item_dynamic_nomore))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
