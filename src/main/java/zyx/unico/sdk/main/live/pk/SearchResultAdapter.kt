/*
 * Maps the search controller's Cell list to views. Search rows use PkFriendItemViewHolder, both
 * placeholder types inflate the same pk_user_empty layout, and other types fall back to the base
 * adapter.
 */
package zyx.unico.sdk.main.live.pk

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.adapters.paging2.BaseItemType
import zyx.unico.sdk.basic.adapters.paging2.BasePagedListAdapter
import zyx.unico.sdk.basic.adapters.paging2.EmptyPlaceHolderVH
import zyx.unico.sdk.basic.adapters.paging2.ErrorPlaceHolderVH
import zyx.unico.sdk.bean.live.LiveRoomDetail
import zyx.unico.sdk.tools.ViewUtil

class SearchResultAdapter: BasePagedListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ViewType.PK_SEARCH_TYPE) PkFriendItemViewHolder(callback, parent)
        else if (viewType == BaseItemType.emptyPlaceHolder) EmptyPlaceHolderVH(ViewUtil.inflate(parent, R.layout.pk_user_empty))
        else if (viewType == BaseItemType.errorPlaceHolder) ErrorPlaceHolderVH(ViewUtil.inflate(parent, R.layout.pk_user_empty))
        else super.onCreateViewHolder(parent, viewType)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Binding is skipped for placeholders, for positions whose item is null and for any extra
        // that is not a LiveRoomDetail.
        if (holder is PkFriendItemViewHolder && item != null) {
            (item.extra as? LiveRoomDetail)?.let { holder.bind(it) }
        }
    }
}
