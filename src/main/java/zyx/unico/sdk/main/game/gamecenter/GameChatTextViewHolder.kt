/*
 * Binds a text chat row: both text views are capped to the screen width minus 148dp when the
 * holder is created, then each bind fills the title, the content and a circular 22dp avatar, and
 * shows the host badge only when the sender's roomRole is 1.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.databinding.ItemGameChatMessageBinding
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

class GameChatTextViewHolder (
    private val parent: ViewGroup,
    private val callback: (String, Any) -> Unit,
    private val binding: ItemGameChatMessageBinding = ItemGameChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val maxContentWidth = Util.screenWidth - Util.dpToPx(148)
        binding.textA.maxWidth = maxContentWidth
        binding.textB.maxWidth = maxContentWidth
    }

    fun bind(data: LiveMessage) {
        itemView.tag = data

        // The text is replaced only when formatting returns non-null.
        data.getTitleFormattedContent(binding.textA.context, binding.textA)?.let { binding.textA.text = it }
        data.getFormattedContent(binding.textB.context, binding.textB)?.let { binding.textB.text = it }

        data.sender.apply {
            with(ViewUtil) {
                binding.avatar.loadThumbnails(this@apply?.avatar, Util.dpToPx(22), transformation = transformCropCircle)
            }
            // A null sender makes the comparison true, so the badge is hidden.
            binding.isHost.isGone = this?.roomRole != 1
        }
    }
}
