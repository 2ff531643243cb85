/*
 * Adapter for the paged invite recharge log. Rows of type ItemType.inviteRecharge get
 * InviteRechargeLogViewHolder, and any other type is created by BasePagedListAdapter. A row is
 * bound only when its paged item exists and its extra is an InviteRechargeInfo.
 */
package zyx.unico.sdk.main.hd.invitation.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.basic.adapters.paging2.BasePagedListAdapter
import zyx.unico.sdk.bean.InviteRechargeInfo
import zyx.unico.sdk.databinding.InviteRechargeViewHolderBinding
import zyx.unico.sdk.main.wallet.ItemType
import zyx.unico.sdk.tools.TimeDateUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

class InviteRechargeLogAdapter: BasePagedListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only this view type gets the recharge holder. Other types, which may include loading or
        // footer rows, are created by the base class.
        return if (viewType == ItemType.inviteRecharge) InviteRechargeLogViewHolder(callback, parent)
        else super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem can return null for a placeholder, and an extra of another type is also skipped,
        // so the holder keeps what it last showed.
        if (holder is InviteRechargeLogViewHolder && item != null) {
            (item.extra as? InviteRechargeInfo)?.let {
                holder.bind(it)
            }
        }
    }

    class InviteRechargeLogViewHolder(
        private val callback: (String, Any) -> Unit,
        parent: ViewGroup,
        private val binding: InviteRechargeViewHolderBinding = InviteRechargeViewHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: InviteRechargeInfo) {
            ViewUtil.loadThumbnails(binding.avatar, data.profilePicture, width = Util.dpToPx(40), transform = ViewUtil.transformCropCircle)
            binding.title.text = data.detailedTitle
            // detailedTime is turned into text with the pattern yyyy-MM-dd HH:mm:ss.
            binding.content.text = TimeDateUtil.timeDesc(data.detailedTime, "yyyy-MM-dd HH:mm:ss")
            binding.value.text = data.detailedDesc
            // The status marker shows only when receiveStatus is exactly 0. A null or any other
            // value hides it.
            binding.itemStatus.visibility = if (data.receiveStatus != null && data.receiveStatus == 0) View.VISIBLE else View.GONE
        }
    }
}
