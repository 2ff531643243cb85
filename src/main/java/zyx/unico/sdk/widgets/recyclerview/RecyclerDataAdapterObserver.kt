package zyx.unico.sdk.widgets.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the list at its top when rows are put in above the first visible one while the user is
 * at the top, so new rows show instead of slipping in out of sight.
 */
class RecyclerDataAdapterObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0 && !recyclerView.canScrollVertically(-1)) {
            recyclerView.scrollToPosition(0)
        }
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        if (toPosition == 0 && !recyclerView.canScrollVertically(-1)) {
            recyclerView.scrollToPosition(0)
        }
    }
}
