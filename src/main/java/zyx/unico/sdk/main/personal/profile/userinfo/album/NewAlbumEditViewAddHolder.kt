/*
 * Draws the add-photo tile at the end of the album grid. It appears at one third of the screen
 * width, keeping a fixed aspect ratio, only in view status on the user's own profile while the
 * album has fewer than 21 photos. Otherwise it collapses to zero size. A click is reported to
 * Tracker and forwarded to the listener's onAddClick.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker

import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.databinding.ItemPicAddBinding
import zyx.unico.sdk.main.videocover.PicClickListener
import zyx.unico.sdk.tools.Util

class NewAlbumEditViewAddHolder(
    parent: ViewGroup, private val viewBing: ItemPicAddBinding = ItemPicAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBing.root) {
    fun bind(isSelf: Boolean, pageStatus: Int, mPicClickListener: PicClickListener?, dataSize: Int) {
        // For example, 20 photos show the tile and 21 hide it.
        if (pageStatus == Constants.PAGE_STATUS_VIEW && isSelf && dataSize < 21) {
            // 上传
            viewBing.root.visibility = View.VISIBLE
            viewBing.root.layoutParams.width = Util.getScreenWidth() / 3
            // Height keeps a 483:743 ratio, rounded to nearest. For example, a width of 360 gives
            // 360/483*743 ≈ 553.79, plus 0.5, truncated to 554.
            viewBing.root.layoutParams.height =
                (viewBing.root.layoutParams.width / 483f * 743f + 0.5f).toInt()
        } else {
            // 展示
            viewBing.root.visibility = View.GONE
            // Sizes are zeroed as well as hidden, so the cell takes no space in the grid.
            viewBing.root.layoutParams.height = 0
            viewBing.root.layoutParams.width = 0
        }
        // The click listener is set even when the tile is hidden. A null listener makes the click
        // only reach Tracker.
        viewBing.root.setOnClickListener {
            Tracker.onClick(it)
            mPicClickListener?.onAddClick(viewBing.root)
        }
    }

}
