package zyx.unico.sdk.basic.adapters.paging2

import android.view.ViewGroup

/** Creates the holders of one item type for BasePagedListAdapter. */
interface PagedViewHolderProvider {
    fun provide(parent: ViewGroup): PagedListViewHolder
}
