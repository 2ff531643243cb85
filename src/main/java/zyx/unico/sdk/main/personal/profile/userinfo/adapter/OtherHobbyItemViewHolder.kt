/*
 * Binds one hobby entry into the shared item layout: it shows the hobby name and picks a
 * background drawable and text colour from the hobby type. The holder inflates its own binding
 * when none is passed, so a caller only needs to supply the parent and then call bind for each
 * position.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.R
import zyx.unico.sdk.bean.UserHobbyInfo
import zyx.unico.sdk.databinding.UserBaseItemLayoutBinding
import zyx.unico.sdk.tools.Util

/**
 * The binding is inflated with attachToParent false because RecyclerView attaches item views
 * itself.
 */
class OtherHobbyItemViewHolder(parent: ViewGroup, private val viewBing: UserBaseItemLayoutBinding = UserBaseItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)):
    RecyclerView.ViewHolder(viewBing.root) {
    fun bind(data: UserHobbyInfo) {
        viewBing.userBaseItemValue.text = data.getName()
        // Types 0 to 5 each map to one drawable and colour pair. Any other type still replaces the
        // text, but keeps the background and colour that this recycled view had for its previous
        // item.
        when (data.getHobbyType()){
            0 -> {
                viewBing.userBaseItemValue.background =
                    Util.getDrawable(R.drawable.user_base_item_background2)
                // Hex literals above Int.MAX_VALUE are Long in Kotlin. toInt keeps the low 32
                // bits, so 0xFFFF857C becomes an opaque ARGB Int (negative as a signed number).
                viewBing.userBaseItemValue.setTextColor(0xFFFF857C.toInt())
            }
            1 -> {
                viewBing.userBaseItemValue.background =
                    Util.getDrawable(R.drawable.user_base_item_background3)
                viewBing.userBaseItemValue.setTextColor(0xFFFF8748.toInt())
            }
            2 -> {
                viewBing.userBaseItemValue.background =
                    Util.getDrawable(R.drawable.user_base_item_background1)
                viewBing.userBaseItemValue.setTextColor(0xFFFCAE1F.toInt())
            }
            3 -> {
                viewBing.userBaseItemValue.background =
                    Util.getDrawable(R.drawable.user_base_item_background5)
                viewBing.userBaseItemValue.setTextColor(0xFF6DB384.toInt())
            }
            4 -> {
                viewBing.userBaseItemValue.background =
                    Util.getDrawable(R.drawable.user_base_item_background6)
                viewBing.userBaseItemValue.setTextColor(0xFF69BAFB.toInt())
            }
            5 -> {
                viewBing.userBaseItemValue.background =
                    Util.getDrawable(R.drawable.user_base_item_background7)
                viewBing.userBaseItemValue.setTextColor(0xFF8695DA.toInt())
            }
        }
    }
}
