/*
 * Shows one close-friend row: a top-rounded avatar thumbnail, an online dot, the nickname and an
 * intimacy level. bind stores the row in itemView.tag, so the click handlers set once in init act
 * on whichever row is bound now. Provider builds these holders for the paged adapter.
 */
package zyx.unico.sdk.main.closefriend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import zyx.unico.sdk.basic.adapters.paging2.PagedListViewHolder
import zyx.unico.sdk.basic.adapters.paging2.PagedViewHolderProvider
import zyx.unico.sdk.bean.CloseFriendInfo
import zyx.unico.sdk.databinding.ItemCloseFriendBinding
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.loadThumbnails
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

class CloseFriendViewHolder(
    parent: ViewGroup,
    private val binding: ItemCloseFriendBinding = ItemCloseFriendBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : PagedListViewHolder(binding.root) {

    /**
     * A third of the screen width less 44dp. On a 1080px screen at 3x density this gives (1080 -
     * 132) / 3 = 316px.
     */
    private val imageSize by lazy { (Util.screenWidth - Util.dpToPx(44)) / 3 }
    private val roundedTop8 by lazy {
        RoundedCornersTransformation(Util.dpToPx(8), 0, RoundedCornersTransformation.CornerType.TOP)
    }

    init {
        // A click on the whole item passes the bound row on through callback.
        itemView.setOnClickCallback { callback("adapter_item_clicked", itemView.tag) }
        binding.content.setOnClickCallback {
            // The as? cast gives null before any bind, and then a null memberId is passed on.
            val info = itemView.tag as? CloseFriendInfo
            ConversationActivity.startPrivateChat(it.context, info?.memberId, null)
        }
    }

    override fun bind(data: Any?) {
        // data must be a CloseFriendInfo. Null or any other type makes this cast throw.
        val info = data as CloseFriendInfo
        itemView.tag = info
        binding.avatar.loadThumbnails(info.profilePicture, imageSize, transformation = roundedTop8)
        binding.onlineState.visibility = when (info.onlineStatus) {
            // The dot shows only for status 2. Every other value, null included, hides it.
            2 -> View.VISIBLE
            else -> View.GONE
        }
        binding.nickname.text = info.nickName
        // A null score shows Lv.0, and fractions are cut off, so 3.9 shows Lv.3.
        binding.scoreText.text = "Lv.${(info.intimacyScore ?: 0f).toInt()}"
    }

    class Provider : PagedViewHolderProvider {
        override fun provide(parent: ViewGroup) = CloseFriendViewHolder(parent)
    }

}
