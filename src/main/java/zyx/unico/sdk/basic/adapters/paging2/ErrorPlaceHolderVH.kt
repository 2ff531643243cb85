package zyx.unico.sdk.basic.adapters.paging2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row shown for a failed first load. */
class ErrorPlaceHolderVH(itemView: View) : RecyclerView.ViewHolder(itemView)
