/*
 * Supplies a RecyclerView with an effectively endless run of identical login background images.
 * Each image is sized to the screen width with its height scaled to keep the image's proportions,
 * and every position binds the same resource, so holders carry no per-position state.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.R
import zyx.unico.sdk.databinding.BackgroundImageLayoutBinding
import zyx.unico.sdk.tools.Util

class BackGroundAdapter: RecyclerView.Adapter<BackGroundAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(parent: ViewGroup,
                               private val binding: BackgroundImageLayoutBinding
                               = BackgroundImageLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root) {

        private val backgroundWidth = 720
        private val backgroundHeight = 5097

        fun bind() {
            binding.backgroundImage.setImageResource(R.mipmap.login_background)
            binding.backgroundImage.layoutParams.width = Util.getScreenWidth()
            // Multiplying before dividing keeps integer precision; on a 1080 px wide screen, 5097
            // * 1080 / 720 gives 7645.
            binding.backgroundImage.layoutParams.height = backgroundHeight * Util.getScreenWidth() / backgroundWidth
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // Int.MAX_VALUE items make the list practically impossible to scroll to an end.
        return Int.MAX_VALUE
    }
}
