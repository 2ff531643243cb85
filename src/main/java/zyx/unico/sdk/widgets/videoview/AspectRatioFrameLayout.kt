/*
 * Measures itself normally, then, when an aspect ratio is set, adjusts its width or height to that
 * ratio according to the resize mode and measures again with exact sizes. Setting either value
 * triggers a new layout only when it changes.
 */
package zyx.unico.sdk.widgets.videoview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 根据视频宽高比例设置尺寸的FrameLayout容器
 */
class AspectRatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    /**
     * Zero or a negative ratio disables the adjustment, so the normal measurement is kept.
     */
    private var aspectRatio = 0f
    private var resizeMode = IMediaPlayer.ResizeMode.RESIZE_MODE_ZOOM

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio <= 0) return
        var width = measuredWidth
        var height = measuredHeight
        val viewAspectRatio = width.toFloat() / height.toFloat()
        // Example: ratio 16/9 (about 1.778) in a 1080x1080 view gives a view ratio of 1 and a
        // deformation of about 0.778. ZOOM then widens to 1920x1080, while FIT shrinks to
        // 1080x607.
        val aspectDeformation = aspectRatio / viewAspectRatio - 1
        // A mismatch of 1% or less is left as it is.
        if (abs(aspectDeformation) <= 0.01f) return
        when (resizeMode) {
            IMediaPlayer.ResizeMode.RESIZE_MODE_FIXED_WIDTH ->
                height = (width / aspectRatio).toInt()
            IMediaPlayer.ResizeMode.RESIZE_MODE_FIXED_HEIGHT ->
                width = (height * aspectRatio).toInt()
            IMediaPlayer.ResizeMode.RESIZE_MODE_ZOOM ->
                if (aspectDeformation > 0) width = (height * aspectRatio).toInt()
                else height = (width / aspectRatio).toInt()
            IMediaPlayer.ResizeMode.RESIZE_MODE_FIT ->
                if (aspectDeformation > 0) height = (width / aspectRatio).toInt()
                else width = (height * aspectRatio).toInt()
            else -> {}
        }
        // Measuring again with EXACTLY specs makes the children lay out within the adjusted size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    fun setAspectRatio(ratio: Float) {
        if (this.aspectRatio == ratio) return
        this.aspectRatio = ratio
        requestLayout()
    }

    fun setResizeMode(mode: IMediaPlayer.ResizeMode) {
        if (this.resizeMode == mode) return
        this.resizeMode = mode
        requestLayout()
    }

}
