package zyx.unico.sdk.main.home.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.bean.HomeTabInfo
import zyx.unico.sdk.databinding.MakeTopViewItemBinding
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.t1v1.T1v1Controller
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

/** The man's quick-match tile of the shortcut row; kind 2 matches by video, 1 by voice. */
class MakeTopViewBoyMatchViewHolder(
    parent: ViewGroup,
    kind: Int,
    val binding: MakeTopViewItemBinding = MakeTopViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.layoutParams.width = MakeNewTopView.itemWidth
        binding.itemViewClick.setOnClickListener {
            if (T1v1Controller.isBusy()) Util.showToast("您正在通话中...")
            else T1v1Activity.startForWaitingQuickMatch(it.context, kind == 1)
        }
    }

    fun bind(data: HomeTabInfo) {
        ViewUtil.load(binding.itemIcon, data.tabIcon)
        binding.itemText.text = data.tabTitle
        binding.itemContent.text = data.tabDesc
    }
}
