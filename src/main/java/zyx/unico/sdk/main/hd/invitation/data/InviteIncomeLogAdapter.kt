/*
 * Shows a paged list of invitee income records. onCreateViewHolder builds an income row for the
 * inviteIncome view type and passes every other type to the base class. onBindViewHolder takes the
 * InviteIncomeInfo from each item's extra and hands it to the row's bind. Items that are null, or
 * whose extra is of another type, leave the row unbound.
 */
package zyx.unico.sdk.main.hd.invitation.data

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.basic.adapters.paging2.BasePagedListAdapter
import zyx.unico.sdk.bean.InviteIncomeInfo
import zyx.unico.sdk.databinding.InviteIncomeViewHolderBinding
import zyx.unico.sdk.main.wallet.ItemType
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

class InviteIncomeLogAdapter : BasePagedListAdapter() {

    /**
     * Row for one invitee's income record. The binding defaults to a fresh inflation into parent
     * without attaching, which RecyclerView requires.
     */
    class InviteIncomeLogViewHolder(
        private val callback: ((String, Any?) -> Unit),
        parent: ViewGroup,
        private val binding: InviteIncomeViewHolderBinding = InviteIncomeViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: InviteIncomeInfo) {
            // The avatar loads as a 40dp-wide thumbnail cropped to a circle.
            ViewUtil.loadThumbnails(
                view = binding.avatar,
                src = data.profilePicture,
                width = Util.dpToPx(40),
                transform = ViewUtil.transformCropCircle
            )

            binding.title.text = data.nickName
            binding.content.text = "ID:${data.roomNo}"
            // Each income figure is shown as its value followed by the same unit suffix.
            binding.text1Value.text = data.totalIncome + "魅力"
            binding.text2Value.text = data.videoIncome + "魅力"
            binding.text3Value.text = data.voiceIncome + "魅力"
            binding.text4Value.text = data.chatIncome + "魅力"
            binding.text5Value.text = data.giftIncome + "魅力"
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Null items (Paging placeholders) and other holder types are skipped, so those rows keep
        // whatever they last displayed.
        if (holder is InviteIncomeLogViewHolder && item != null) {
            (item.extra as? InviteIncomeInfo)?.let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.inviteIncome -> InviteIncomeLogViewHolder(callback, parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
