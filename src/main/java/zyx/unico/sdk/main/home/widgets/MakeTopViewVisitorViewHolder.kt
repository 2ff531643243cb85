package zyx.unico.sdk.main.home.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.bean.HomeTabInfo
import zyx.unico.sdk.databinding.MakeTopViewItemBinding
import zyx.unico.sdk.main.personal.visitorhistory.MineVisitorActivity
import zyx.unico.sdk.tools.ViewUtil

/** The visitors tile of the shortcut row: opens who visited the user. */
class MakeTopViewVisitorViewHolder(
    parent: ViewGroup,
    val binding: MakeTopViewItemBinding = MakeTopViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.layoutParams.width = MakeNewTopView.itemWidth
        binding.itemViewClick.setOnClickListener { MineVisitorActivity.start(it.context) }
    }

    fun bind(data: HomeTabInfo) {
        ViewUtil.load(binding.itemIcon, data.tabIcon)
        binding.itemText.text = data.tabTitle
        binding.itemContent.text = data.tabDesc
    }
}
