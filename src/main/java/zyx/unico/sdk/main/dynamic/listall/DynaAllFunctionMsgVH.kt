/*
 * Shows a row with a count of new messages and reports taps on its text through the callback given
 * at construction; the click listener is only set once bind runs.
 */
package zyx.unico.sdk.main.dynamic.listall

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker

import zyx.unico.sdk.R
import zyx.unico.sdk.databinding.ItemDynamicNewMessageBinding

class DynaAllFunctionMsgVH(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemDynamicNewMessageBinding = ItemDynamicNewMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(count: Int) {
        binding.tvText.text = binding.tvText.context.getString(R.string.news_hint, count)

        binding.tvText.setOnClickListener {
            Tracker.onClick(it)
            // Sends a fixed key with a null payload, so the receiver learns only that the row was
            // tapped, not the count.
            callback("ITEM_CLICK_NEW_MESSAGE_ALL", null)
        }
    }
}
