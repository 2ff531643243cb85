/*
 * Draws one gift-wall cell. It loads the gift icon through ViewUtil.load and writes the name and
 * received count into the bound layout.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.bean.user.giftwall.GiftWallItemInfo
import zyx.unico.sdk.databinding.ViewholderUserGiftwallItemBinding
import zyx.unico.sdk.tools.ViewUtil

class UserGiftWallViewHolder(parent: ViewGroup, private val viewBinding: ViewholderUserGiftwallItemBinding = ViewholderUserGiftwallItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(item: GiftWallItemInfo) {
        ViewUtil.load(viewBinding.giftIcon, item.giftIcon)
        viewBinding.giftName.text = item.giftName
        // The count is shown with an "x" prefix, so a giftGetCount of 3 displays "x3".
        viewBinding.giftCount.text = "x" + item.giftGetCount
    }
}
