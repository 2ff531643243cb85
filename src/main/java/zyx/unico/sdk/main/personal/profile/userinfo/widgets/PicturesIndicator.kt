/*
 * Draws one small white dot per pager page and makes the current page's dot opaque. set builds the
 * dots, and attach makes page changes move the highlight.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import zyx.unico.sdk.tools.Util

/** A dot for each page of the pager; the current page's dot is opaque. */
class PicturesIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun set(count: Int) {
        removeAllViews()
        // Each dot is 6dp square, with a 4dp start margin.
        repeat(count) {
            addView(View(context).apply { setBackgroundColor(Color.WHITE) }, LayoutParams(Util.dpToPx(6), Util.dpToPx(6)).apply { marginStart = Util.dpToPx(4) })
        }
        // After a rebuild the first dot is highlighted.
        select(0)
    }

    /**
     * Adds no dots; set must give the count.
     */
    fun attach(pager: ViewPager) {
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        // The other dots drop to 0.4 alpha, and a position past childCount leaves every dot
        // dimmed.
        for (i in 0 until childCount) getChildAt(i).alpha = if (i == position) 1f else 0.4f
    }
}
