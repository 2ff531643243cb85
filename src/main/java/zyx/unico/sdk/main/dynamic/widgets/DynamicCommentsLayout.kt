package zyx.unico.sdk.main.dynamic.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.circle.DynamicItemBean

/** The comment count of a post; a feed row without comments shows nothing, the detail always shows it. */
class DynamicCommentsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun bind(item: DynamicItemBean, isDetail: Boolean = false) {
        visibility = if (isDetail || item.dynamicCommentNum > 0) VISIBLE else GONE
        text = context.getString(R.string.dynamic_comments_, item.dynamicCommentNum)
    }
}
