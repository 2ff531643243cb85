package zyx.unico.sdk.widgets.pub

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * 拦截触摸事件时忽略 ViewPager 抛出的 IllegalArgumentException
 */
class BugFixViewPager : ViewPager {

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    /** False keeps the pages from following a swipe; they still change through setCurrentItem. */
    var isScrollable = true

    override fun onTouchEvent(ev: MotionEvent): Boolean = isScrollable && super.onTouchEvent(ev)

    /**
     * Swallows the IllegalArgumentException and returns false, so the gesture is not intercepted
     * and children keep receiving it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isScrollable) return false
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }

    }

}
