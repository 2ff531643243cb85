/*
 * Binds one searched anchor into the shared item_pk_user row and uses the row's action text as an
 * invite button.
 */
package zyx.unico.sdk.main.live.pk

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.live.LiveRoomDetail
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/** One anchor found for a PK: avatar and name; "邀请" reports "PK_INVITE" with the room. */
class PkFriendItemViewHolder(private val callback: (String, Any?) -> Unit, parent: ViewGroup) :
    RecyclerView.ViewHolder(ViewUtil.inflate(parent, R.layout.item_pk_user)) {

    fun bind(item: LiveRoomDetail) {
        ViewUtil.load(itemView.findViewById(R.id.avatar), item.profilePicture, ViewUtil.transformCropCircle)
        itemView.findViewById<TextView>(R.id.name).text = item.nickName
        itemView.findViewById<TextView>(R.id.action).apply {
            // In PkContributionViewHolder the same action view holds the place number; here it
            // carries the invite label.
            text = "邀请"
            // Only this view reports a tap, not the whole row, and PkSearchDialogFragment handles
            // PK_INVITE.
            setOnClickCallback { callback("PK_INVITE", item) }
        }
    }
}
