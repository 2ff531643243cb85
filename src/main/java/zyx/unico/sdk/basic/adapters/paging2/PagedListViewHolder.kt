package zyx.unico.sdk.basic.adapters.paging2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row holder of BasePagedListAdapter; bind gets the cell's extra. */
abstract class PagedListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Set by the adapter: row events go to the adapter's listener. */
    var callback: (String, Any?) -> Unit = { _, _ -> }

    abstract fun bind(data: Any?)
}
