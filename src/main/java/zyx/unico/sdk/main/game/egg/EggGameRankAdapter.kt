/*
 * Keeps weekly rank entries in a private list that set replaces wholesale. Each position is bound
 * to an EggGameRankViewHolder, and the item count is always the list size.
 */
package zyx.unico.sdk.main.game.egg

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.basic.adapters.BaseAdapter
import zyx.unico.sdk.bean.game.GameWeekBean

class EggGameRankAdapter : BaseAdapter() {

    private val dataList = mutableListOf<GameWeekBean>()

    fun set(sourceList: List<GameWeekBean>?) {
        // A null argument keeps the current rows and skips the refresh. An empty list clears every
        // row.
        sourceList ?: return
        dataList.clear()
        dataList.addAll(sourceList)
        // The whole list is redrawn with no diffing, which also renumbers the rank labels taken
        // from adapter positions.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EggGameRankViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EggGameRankViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
