/*
 * Toolbar layout that inflates ToolbarBinding into itself, paints its background white, makes the
 * back button call onBackPressed on the hosting activity, and takes its title from the app_title
 * XML attribute.
 */
package zyx.unico.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import zyx.unico.sdk.R
import zyx.unico.sdk.databinding.ToolbarBinding
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

class AppToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: ToolbarBinding = ToolbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.back.setOnClickListener {
            Tracker.onClick(it)
            // When getActivity returns null, the click is tracked and nothing else happens.
            ViewUtil.getActivity(this)?.onBackPressed()
        }
        binding.bg.setBackgroundColor(Util.getColor("#FFFFFF"))

        attrs?.let {
            // The title is read only when the view is inflated from XML; a missing app_title
            // leaves the text null, and the array is recycled after the read.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AppToolbar, defStyleAttr, 0)
            binding.tvTitle.text = typedArray.getText(R.styleable.AppToolbar_app_title)
            typedArray.recycle()
        }
    }
}
