/*
 * Binds one game entry: it sets the name, loads the icon from pictureUrl through ViewUtil, and
 * makes the whole item clickable. A click sends "GAME_MAIN_ITEM_CLICK" with the bean to the
 * adapter callback, and GameMainDialog matches that exact string.
 */
package zyx.unico.sdk.main.game

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.bean.game.GameMainBean
import zyx.unico.sdk.databinding.GameMainItemBinding
import zyx.unico.sdk.tools.ViewUtil

class GameMainViewHolder(
    private val callback: (String, Any?) -> Unit,
    parent: ViewGroup,
    private val viewBinding: GameMainItemBinding = GameMainItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: GameMainBean) {
        viewBinding.gameText.text = data.gameName
        ViewUtil.load(viewBinding.gameIcon, data.pictureUrl)
        // Sets the click again on each bind, so a recycled holder reports the bean it currently
        // shows.
        ViewUtil.setOnClickCallback(viewBinding.root) {
            callback.invoke("GAME_MAIN_ITEM_CLICK", data)
        }
    }

}
