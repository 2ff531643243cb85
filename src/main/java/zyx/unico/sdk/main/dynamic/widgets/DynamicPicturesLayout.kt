/*
 * Shows a post's media in one of two modes chosen on each bind: a three-column grid of square
 * thumbnails, or a single portrait video thumbnail with a centred play label. The Binding's views
 * are created once and added in init. Each bind then toggles which container is visible. The grid
 * branch rebuilds its children on every call, while the video branch only resizes and reloads the
 * one thumbnail.
 */
package zyx.unico.sdk.main.dynamic.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.circle.DynamicItemBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

/** The pictures of a post in a grid of three columns, or its video (type 1): the first entry's url. */
class DynamicPicturesLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** localVideoView holds the inline player; videoIcon shows while it does not play. */
    class Binding(val pictures: GridLayout, val localVideoView: FrameLayout, val videoThumb: ImageView, val videoIcon: TextView)

    /**
     * Built once per view; the grid's three columns make cells wrap into rows of three.
     */
    val binding = Binding(GridLayout(context).apply { columnCount = 3 }, FrameLayout(context), ImageView(context), TextView(context))

    /**
     * Recomputed on every read as a third of the screen width less 44 dp; if dpToPx(44) gives 132
     * px, a 1080 px screen yields (1080 - 132) / 3 = 316 px.
     */
    private val cellSize get() = (Util.screenWidth - Util.dpToPx(44)) / 3

    init {
        orientation = VERTICAL
        addView(binding.pictures)
        addView(binding.localVideoView)
        binding.localVideoView.addView(binding.videoThumb)
        // The label is added second, so the FrameLayout draws it centred above the thumbnail.
        binding.localVideoView.addView(binding.videoIcon, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        binding.videoIcon.setText(R.string.dynamic_video_play)
        binding.videoIcon.setTextColor(Util.getColor("#FFFFFF"))
        binding.videoIcon.setBackgroundColor(Util.getColor("#99000000"))
    }

    fun bind(dynamicType: Int, list: List<DynamicItemBean.DynamicImg>?) {
        // An empty or null list hides the whole layout, even for a video post.
        visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        val video = dynamicType == 1
        binding.pictures.visibility = if (video) View.GONE else View.VISIBLE
        binding.localVideoView.visibility = if (video) View.VISIBLE else View.GONE
        if (video) {
            // The video frame is two cells wide and 4/3 of that tall; with 316 px cells that is
            // 632 x 842 px, since integer division drops the fraction.
            val width = cellSize * 2
            binding.localVideoView.layoutParams = LayoutParams(width, width * 4 / 3)
            binding.videoThumb.layoutParams = FrameLayout.LayoutParams(width, width * 4 / 3)
            binding.videoIcon.visibility = View.VISIBLE
            // Only the first entry's url is used; a null list passes a null url.
            ViewUtil.loadThumbnails(binding.videoThumb, list?.firstOrNull()?.imgUrl, width, width * 4 / 3)
            // Returns before the grid is cleared, so the hidden grid keeps its earlier children.
            return
        }
        // Cleared first so a repeated bind replaces the cells instead of appending to the previous
        // post's.
        binding.pictures.removeAllViews()
        list?.forEach { img ->
            binding.pictures.addView(ImageView(context).apply {
                // Each cell is square, with cellSize on both sides, read fresh for each cell.
                layoutParams = GridLayout.LayoutParams().apply { width = cellSize; height = cellSize }
                scaleType = ImageView.ScaleType.CENTER_CROP
                ViewUtil.loadThumbnails(this, img.imgUrl, cellSize)
            })
        }
    }
}
