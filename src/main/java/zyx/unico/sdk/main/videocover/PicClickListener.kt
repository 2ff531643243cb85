package zyx.unico.sdk.main.videocover

import android.view.View

/** Clicks on the album editor's tiles: the add tile, and a photo's delete button. */
interface PicClickListener {
    fun onAddClick(view: View)
    fun onDelClick(position: Int)
}
