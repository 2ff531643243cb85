/*
 * Binds one weekly rank row: avatar, a rank number from the row's adapter position, nickname,
 * earned count and up to three prize gifts. The gift slots are grouped as group1 to group3, and
 * which groups show depends only on how many gifts the entry has.
 */
package zyx.unico.sdk.main.game.egg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.bean.game.GameWeekBean
import zyx.unico.sdk.databinding.EggRankItemBinding
import zyx.unico.sdk.tools.ViewUtil

class EggGameRankViewHolder(
    parent: ViewGroup,
    private val viewBing: EggRankItemBinding = EggRankItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: GameWeekBean) {
        ViewUtil.load(viewBing.userHeadIv, data.profilePicture, transform = ViewUtil.transformCropCircle)
        // The rank is derived from position, not from the data, so the first row (position 0)
        // shows "1" and the fourth shows "4".
        viewBing.topText.text = (absoluteAdapterPosition + 1).toString()
        viewBing.userNameTv.text = data.nickName
        // The count sits between a fixed prefix and suffix, so 20 gives the prefix, then "20",
        // then the suffix.
        viewBing.gameGetTianDou.text = "获得" + data.tianDouCount + "甜豆"
        // All groups are hidden first, so a recycled row never keeps gifts from its previous
        // entry. An empty giftList therefore shows no gifts at all.
        viewBing.group1.isVisible = false
        viewBing.group2.isVisible = false
        viewBing.group3.isVisible = false
        // Exactly one gift fills slot 1 only. A missing image URL is passed as an empty string.
        if (data.giftList.size == 1) {
            ViewUtil.load(viewBing.giftView1, data.giftList[0].giftImgUrl ?: "")
            viewBing.giftCount1.text = countStr(data.giftList[0].prizeGiftCount)
            viewBing.group1.isVisible = true
            viewBing.group2.isVisible = false
            viewBing.group3.isVisible = false
        }
        // Two gifts fill slots 1 and 2 and keep slot 3 hidden.
        if (data.giftList.size == 2) {
            ViewUtil.load(viewBing.giftView1, data.giftList[0].giftImgUrl ?: "")
            ViewUtil.load(viewBing.giftView2, data.giftList[1].giftImgUrl ?: "")
            viewBing.giftCount1.text = countStr(data.giftList[0].prizeGiftCount)
            viewBing.giftCount2.text = countStr(data.giftList[1].prizeGiftCount)
            viewBing.group1.isVisible = true
            viewBing.group2.isVisible = true
            viewBing.group3.isVisible = false
        }
        // Three or more gifts show only the first three. With five gifts, the last two are
        // dropped.
        if (data.giftList.size >= 3) {
            ViewUtil.load(viewBing.giftView1, data.giftList[0].giftImgUrl ?: "")
            ViewUtil.load(viewBing.giftView2, data.giftList[1].giftImgUrl ?: "")
            ViewUtil.load(viewBing.giftView3, data.giftList[2].giftImgUrl ?: "")
            viewBing.giftCount1.text = countStr(data.giftList[0].prizeGiftCount)
            viewBing.giftCount2.text = countStr(data.giftList[1].prizeGiftCount)
            viewBing.giftCount3.text = countStr(data.giftList[2].prizeGiftCount)
            viewBing.group1.isVisible = true
            viewBing.group2.isVisible = true
            viewBing.group3.isVisible = true
        }
    }

    /**
     * Caps the shown count: 99 shows as "99", and 100 or 150 show as "99+".
     */
    private fun countStr(count: Int): String = if (count > 99) "99+" else count.toString()
}
