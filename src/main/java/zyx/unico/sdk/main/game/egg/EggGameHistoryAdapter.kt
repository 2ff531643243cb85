/*
 * Builds rows for a paged list of egg-game history. History items get an EggGameHistoryViewHolder,
 * the empty and error placeholders both inflate the same egg_rank_empty layout, and any other view
 * type goes to the base adapter. Only history rows are bound, from the GameHistoryBean stored in
 * each item's extra field.
 */
package zyx.unico.sdk.main.game.egg

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.adapters.paging2.BaseItemType
import zyx.unico.sdk.basic.adapters.paging2.BasePagedListAdapter
import zyx.unico.sdk.basic.adapters.paging2.EmptyPlaceHolderVH
import zyx.unico.sdk.basic.adapters.paging2.ErrorPlaceHolderVH
import zyx.unico.sdk.bean.game.GameHistoryBean
import zyx.unico.sdk.main.game.ItemType
import zyx.unico.sdk.tools.ViewUtil

class EggGameHistoryAdapter : BasePagedListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.gameItemEggHistType -> EggGameHistoryViewHolder(parent)
            // The empty and error states share one layout, so the user sees the same view whether
            // the list has no records or the load failed.
            BaseItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(ViewUtil.inflate(parent, R.layout.egg_rank_empty))
            BaseItemType.errorPlaceHolder -> ErrorPlaceHolderVH(ViewUtil.inflate(parent, R.layout.egg_rank_empty))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Placeholder holders are never bound. A null item, or an extra that is not a
        // GameHistoryBean, leaves a recycled row showing its previous content.
        if (holder is EggGameHistoryViewHolder) {
            (item?.extra as? GameHistoryBean)?.let { holder.bind(it) }
        }
    }

}
