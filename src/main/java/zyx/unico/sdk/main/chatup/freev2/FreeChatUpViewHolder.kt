package zyx.unico.sdk.main.chatup.freev2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.databinding.MakeTopViewItemBinding
import zyx.unico.sdk.main.chatup.ChatupSettingsActivity
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/** The home's "today's fate" tile: opens the user's chat-up templates, which the chat-ups of the day send. */
class FreeChatUpViewHolder(parent: ViewGroup, val binding: MakeTopViewItemBinding = MakeTopViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.itemText.setText(R.string.chatup_today_fate)
        binding.itemContent.setText(R.string.chatup_settings)
        binding.root.setOnClickCallback { ChatupSettingsActivity.to(it.context) }
    }
}
