/*
 * Shows one user label as a fixed-style chip in the same item layout as the hobby rows. Every
 * label gets the same drawable and colour, whereas hobby rows vary these by type.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.R
import zyx.unico.sdk.bean.UserLabelInfo
import zyx.unico.sdk.databinding.UserBaseItemLayoutBinding
import zyx.unico.sdk.tools.Util

class OtherlableItemViewHolder(parent: ViewGroup, private val viewBing: UserBaseItemLayoutBinding = UserBaseItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)):
    RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: UserLabelInfo) {
        viewBing.userBaseItemValue.text = data.labelName
        viewBing.userBaseItemValue.background = Util.getDrawable(R.drawable.user_base_item_background4)
        // parseColor runs on every bind. It accepts "#RRGGBB", so this colour is fully opaque.
        viewBing.userBaseItemValue.setTextColor(Color.parseColor("#719CFD"))
    }
}
