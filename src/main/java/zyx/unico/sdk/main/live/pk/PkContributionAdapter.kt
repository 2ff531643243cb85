/*
 * Holds a list of contribution users and shows one PkContributionViewHolder row per entry, with
 * the inherited callback passed to each holder. New data arrives through set, which replaces the
 * whole list.
 */
package zyx.unico.sdk.main.live.pk

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.basic.adapters.BaseAdapter
import zyx.unico.sdk.bean.live.RoomContributionUserBean

class PkContributionAdapter : BaseAdapter() {

    private val dataList: MutableList<RoomContributionUserBean> = mutableListOf()

    fun set(sourceList: List<RoomContributionUserBean>?) {
        // A null list keeps the current rows, while an empty list clears them.
        if (sourceList == null) return

        dataList.clear()
        dataList.addAll(sourceList)
        // Redraws every row, since no diff is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same holder type whatever viewType is.
        return PkContributionViewHolder(callback, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PkContributionViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
