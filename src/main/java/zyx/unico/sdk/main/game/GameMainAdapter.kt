/*
 * Holds the game entries shown in the game dialog's grid and creates one GameMainViewHolder per
 * row. Each holder gets the adapter's callback, so item clicks reach whatever listener was set on
 * the adapter. set replaces all items and redraws the whole list.
 */
package zyx.unico.sdk.main.game

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.basic.adapters.BaseAdapter
import zyx.unico.sdk.bean.game.GameMainBean

class GameMainAdapter : BaseAdapter() {
    private val dataList = mutableListOf<GameMainBean>()

    fun set(sourceList: List<GameMainBean>?) {
        // A null list leaves the current items in place, while an empty list clears them.
        if (sourceList == null) {
            return
        }
        dataList.clear()
        dataList.addAll(sourceList)
        // Requests a full refresh because the whole list was replaced.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameMainViewHolder(callback, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameMainViewHolder) {
           holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int = dataList.size
}
