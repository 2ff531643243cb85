package zyx.unico.sdk.basic.adapters.paging2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row shown for the end of the list. */
class NoMoreVH(itemView: View) : RecyclerView.ViewHolder(itemView)
