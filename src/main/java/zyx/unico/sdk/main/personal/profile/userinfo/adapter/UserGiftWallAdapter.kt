/*
 * Supplies gift-wall entries to a RecyclerView with one row type. The set method swaps in a new
 * list and redraws all rows, and UserGiftWallViewHolder renders each entry's icon, name and count.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.basic.adapters.BaseAdapter
import zyx.unico.sdk.bean.user.giftwall.GiftWallItemInfo

class UserGiftWallAdapter: BaseAdapter() {

    private val dataList = mutableListOf<GiftWallItemInfo>()

    /**
     * Clears before adding, so duplicate or stale entries from an earlier call never survive. An
     * empty sourceList leaves zero rows.
     */
    fun set(sourceList: List<GiftWallItemInfo>) {
        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserGiftWallViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound rather than failing on a cast.
        if(holder is UserGiftWallViewHolder){
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount() = dataList.size
}
