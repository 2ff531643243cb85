package zyx.unico.sdk.basic.adapters.paging2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R

/**
 * The adapter of a Paging2 list. Rows of the item types in providers are made by their provider
 * and bound with the cell's extra; the marker rows get plain default rows unless a subclass makes
 * its own. A row not loaded yet shows as loading. Row events go through callback to the listener.
 */
open class BasePagedListAdapter(
    private val providers: Map<Int, PagedViewHolderProvider> = emptyMap()
) : PagedListAdapter<Cell, RecyclerView.ViewHolder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Cell>() {
            override fun areItemsTheSame(oldItem: Cell, newItem: Cell) =
                oldItem.itemType == newItem.itemType && oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Cell, newItem: Cell) = oldItem == newItem
        }
    }

    private var listener: ((String, Any?) -> Unit)? = null

    val callback: (String, Any?) -> Unit = { action, data -> listener?.invoke(action, data) }

    fun setListener(listener: ((String, Any?) -> Unit)?) {
        this.listener = listener
    }

    public override fun getItem(position: Int): Cell? = super.getItem(position)

    override fun getItemViewType(position: Int): Int = getItem(position)?.itemType ?: BaseItemType.moreLoadingPlaceHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        providers[viewType]?.let { provider -> return provider.provide(parent).also { it.callback = callback } }
        return when (viewType) {
            BaseItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(stateRow(parent, R.string.paging2_empty))
            BaseItemType.errorPlaceHolder -> ErrorPlaceHolderVH(stateRow(parent, R.string.paging2_error))
            BaseItemType.noMorePlaceHolder -> NoMoreVH(stateRow(parent, R.string.paging2_no_more))
            else -> object : RecyclerView.ViewHolder(stateRow(parent, R.string.paging2_loading)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PagedListViewHolder) getItem(position)?.let { holder.bind(it.extra) }
    }

    private fun stateRow(parent: ViewGroup, @StringRes text: Int) =
        (LayoutInflater.from(parent.context).inflate(R.layout.paging2_state, parent, false) as TextView).apply { setText(text) }
}
