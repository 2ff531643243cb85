/*
 * Binds one photo tile: it loads the image, shows a status label unless the photo's status is 1,
 * and shows a delete button whose click passes the tile's current position to the
 * PicClickListener.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.main.videocover.PicClickListener
import zyx.unico.sdk.tools.ViewUtil

/** A photo tile; while editing (page status 104) it has a delete button. */
class NewAlbumEditViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_album_pic, parent, false)) {

    fun bind(pic: Pic, pageStatus: Int, listener: PicClickListener?) {
        ViewUtil.load(itemView.findViewById<ImageView>(R.id.albumPicImage), pic.url)
        itemView.findViewById<TextView>(R.id.albumPicStatus).visibility = if (pic.status == 1) View.GONE else View.VISIBLE
        itemView.findViewById<TextView>(R.id.albumPicDelete).run {
            // The delete button is visible only when pageStatus equals Constants.PAGE_STATUS_VIEW.
            visibility = if (pageStatus == Constants.PAGE_STATUS_VIEW) View.VISIBLE else View.GONE
            // The position is read when clicked rather than when bound, so it reflects items
            // removed since then.
            setOnClickListener { listener?.onDelClick(bindingAdapterPosition) }
        }
    }
}
