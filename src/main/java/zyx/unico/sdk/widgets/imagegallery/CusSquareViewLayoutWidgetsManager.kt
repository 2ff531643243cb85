/*
 * Makes a RelativeLayout square: it measures normally, then, if height and width differ, measures
 * again with the height fixed to the measured width.
 */
package zyx.unico.sdk.widgets.imagegallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

@Deprecated(message = "用constraintLayout的 dimenRatio替换")
class CusSquareViewLayoutWidgetsManager: RelativeLayout {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth
        val height = measuredHeight

        // The original width spec is reused, so the width stays as first measured; a 300x200
        // result is remeasured as 300x300.
        if (height != width) super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY))
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context)
}
