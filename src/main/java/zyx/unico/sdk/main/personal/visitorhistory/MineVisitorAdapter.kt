/*
 * Paged list adapter for visitor rows that picks the row holder by the signed-in user's gender and
 * binds each row from its item's MineVisitorInfo payload. Other view types fall back to the base
 * adapter.
 */
package zyx.unico.sdk.main.personal.visitorhistory

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.basic.adapters.paging2.BasePagedListAdapter
import zyx.unico.sdk.bean.personal.MineVisitorInfo
import zyx.unico.sdk.tools.Util

class MineVisitorAdapter : BasePagedListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            ItemType.visitor -> {
                // Gender 2 gets the girl-sees-boy holder; any other value gets the boy-sees-girl
                // holder.
                if(Util.self().gender == 2) MineVisitorGirlSeeBoyViewHolder(parent, callback)
                else MineVisitorBoySeeGirlViewHolder(parent, callback)
            } else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A row whose item is null or whose extra is not a MineVisitorInfo is left unbound, and
        // other holder types are not bound here.
        val item = getItem(position)
        if(holder is MineVisitorBoySeeGirlViewHolder) {
            holder.bind(item?.extra as? MineVisitorInfo ?: return)
        }
        if(holder is MineVisitorGirlSeeBoyViewHolder) {
            holder.bind(item?.extra as? MineVisitorInfo ?: return)
        }
    }
}
