package zyx.unico.sdk.basic.adapters.paging2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row shown for the empty list. */
class EmptyPlaceHolderVH(itemView: View) : RecyclerView.ViewHolder(itemView)
