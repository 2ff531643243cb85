package zyx.unico.sdk.main.makefriends

import androidx.recyclerview.widget.RecyclerView

/** The member cards on screen whose greet button shows. */
object MakeFriendsHelper {
    val greetHolders = mutableSetOf<RecyclerView.ViewHolder>()

    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        greetHolders.add(holder)
    }

    fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        greetHolders.remove(holder)
    }
}
