package zyx.unico.sdk.main.makefriends

import androidx.core.os.bundleOf

/** A make-friends list that a woman sees: the men of key, each on the list-style card. */
class GirlSeeBoyFragment : BoySeeGirlFragment() {

    companion object {
        fun newInstance(key: String) = GirlSeeBoyFragment().apply { arguments = bundleOf("key" to key) }
    }

    override fun viewType() = ItemType.boySeeGirl
}
