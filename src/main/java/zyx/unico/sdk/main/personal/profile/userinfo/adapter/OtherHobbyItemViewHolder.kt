package zyx.unico.sdk.main.personal.profile.userinfo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.R
import zyx.unico.sdk.bean.UserHobbyInfo
import zyx.unico.sdk.databinding.UserBaseItemLayoutBinding
import zyx.unico.sdk.tools.Util

/**
 * Inflated without attaching to parent, because RecyclerView adds the row itself.
 */
class OtherHobbyItemViewHolder(parent: ViewGroup, private val viewBing: UserBaseItemLayoutBinding = UserBaseItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)):
    RecyclerView.ViewHolder(viewBing.root) {
    fun bind(data: UserHobbyInfo) {
        viewBing.userBaseItemValue.text = data.getName()
        // Hobby types 0 to 5 each pick their own background and text color pair. Any other type
        // changes neither, so a recycled row keeps the styling it last had.
        when (data.getHobbyType()){
            0 -> {
                viewBing.userBaseItemValue.background =
                    Util.getDrawable(R.drawable.user_base_item_background2)
                // Colors are negative Int literals because their top (alpha) bit is set, which a
                // positive hex literal would not fit in Int.
                viewBing.userBaseItemValue.setTextColor(-0x7a84)
            }
            1 -> {
                viewBing.userBaseItemValue.background =
                    Util.getDrawable(R.drawable.user_base_item_background3)
                viewBing.userBaseItemValue.setTextColor(-0x78b8)
            }
            2 -> {
                viewBing.userBaseItemValue.background =
                    Util.getDrawable(R.drawable.user_base_item_background1)
                viewBing.userBaseItemValue.setTextColor(-0x351e1)
            }
            3 -> {
                viewBing.userBaseItemValue.background =
                    Util.getDrawable(R.drawable.user_base_item_background5)
                viewBing.userBaseItemValue.setTextColor(-0x924c7c)
            }
            4 -> {
                viewBing.userBaseItemValue.background =
                    Util.getDrawable(R.drawable.user_base_item_background6)
                viewBing.userBaseItemValue.setTextColor(-0x964505)
            }
            5 -> {
                viewBing.userBaseItemValue.background =
                    Util.getDrawable(R.drawable.user_base_item_background7)
                viewBing.userBaseItemValue.setTextColor(-0x796a26)
            }
        }
    }
}
