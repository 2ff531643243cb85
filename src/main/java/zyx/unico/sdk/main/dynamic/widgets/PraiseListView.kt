package zyx.unico.sdk.main.dynamic.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The members who liked a post; a tap on one reports its index. */
class PraiseListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnItemClickListener {
        fun onItemClick(index: Int)
    }
}
