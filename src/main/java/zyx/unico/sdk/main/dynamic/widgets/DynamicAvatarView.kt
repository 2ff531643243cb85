package zyx.unico.sdk.main.dynamic.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import zyx.unico.sdk.tools.ViewUtil

/** A poster's round avatar under the frame they wear. */
class DynamicAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val avatar = ImageView(context)
    private val frame = ImageView(context)

    init {
        addView(avatar)
        addView(frame)
    }

    /** The avatar is size px wide; the frame, when there is one, a fifth larger around it. */
    fun bind(url: String?, frameUrl: String?, size: Int) {
        val frameSize = size * 6 / 5
        avatar.layoutParams = LayoutParams(size, size, android.view.Gravity.CENTER)
        frame.layoutParams = LayoutParams(frameSize, frameSize, android.view.Gravity.CENTER)
        minimumWidth = frameSize
        minimumHeight = frameSize
        ViewUtil.loadThumbnails(avatar, url, size, transform = ViewUtil.transformCropCircle)
        frame.visibility = if (frameUrl.isNullOrEmpty()) GONE else VISIBLE
        ViewUtil.load(frame, frameUrl)
    }
}
