/*
 * Binds a game reward tip row: the message's formatted content is parsed as HTML, with inline
 * images sized 15 by 15dp, and the row background is picked from the message's game type.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.databinding.ItemChatTipMessageBinding
import zyx.unico.sdk.main.live.message.LiveGameRewardMessage
import zyx.unico.sdk.tools.URLImageParser
import zyx.unico.sdk.tools.Util

class GameChatTipViewHolder (
    private val parent: ViewGroup,
    private val callback: (String, Any) -> Unit,
    private val binding: ItemChatTipMessageBinding = ItemChatTipMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: LiveGameRewardMessage) {
        itemView.tag = data

        // The formatted content is flattened to a string before HTML parsing, so any spans it
        // carried are replaced by what the markup produces; when formatting returns null, the old
        // text stays.
        data.getFormattedContent(binding.textC.context, binding.textC)?.let { binding.textC.text = HtmlCompat.fromHtml(it.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT, URLImageParser(binding.textC, Util.dpToPx(15), Util.dpToPx(15)), null) }
        when {
            // Types "1" and "2" have their own backgrounds; any other value, including null, uses
            // the third.
            data.gameType == "1" -> {
                binding.paddingWrapLayout.setBackgroundResource(R.mipmap.game_center_tip_bg_zp)
            }
            data.gameType == "2" -> {
                binding.paddingWrapLayout.setBackgroundResource(R.mipmap.game_center_tip_bg_egg)
            }
            else -> {
                binding.paddingWrapLayout.setBackgroundResource(R.mipmap.game_center_tip_bg_wk)
            }
        }
    }
}
