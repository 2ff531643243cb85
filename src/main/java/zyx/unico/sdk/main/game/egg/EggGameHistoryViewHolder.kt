/*
 * Shows one history record, with title, formatted time, prize gift icon and gift count, by filling
 * an inflated GameHistoryLootItemBinding.
 */
package zyx.unico.sdk.main.game.egg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import zyx.unico.sdk.bean.game.GameHistoryBean
import zyx.unico.sdk.databinding.GameHistoryLootItemBinding
import zyx.unico.sdk.tools.ViewUtil

class EggGameHistoryViewHolder(
    parent: ViewGroup,
    private val viewBing: GameHistoryLootItemBinding = GameHistoryLootItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: GameHistoryBean) {
        viewBing.title.text = data.titleName.toString()
        // Date takes epoch milliseconds, and the default locale and time zone apply. A new
        // formatter is made on every bind.
        viewBing.time.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(data.time))
        ViewUtil.load(viewBing.prizeGiftIcon, data.giftIcon)
        // Unlike the rank list, the count is not capped, so 150 shows as "x150".
        viewBing.GiftCount.text = "x" + data.giftCount
    }
}
