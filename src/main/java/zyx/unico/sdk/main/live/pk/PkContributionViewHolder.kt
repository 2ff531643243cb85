/*
 * Binds one contributor row and reports a tap on it through the callback, along with the bound
 * item.
 */
package zyx.unico.sdk.main.live.pk

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.live.RoomContributionUserBean
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/** One contributor of a PK: place, avatar and name; a tap reports "PK_CONTRIBUTION_CLICK" with the member. */
class PkContributionViewHolder(private val callback: (String, Any?) -> Unit, parent: ViewGroup) :
    RecyclerView.ViewHolder(ViewUtil.inflate(parent, R.layout.item_pk_user)) {

    fun bind(item: RoomContributionUserBean) {
        // The place is the row's adapter position plus one, so the first row reads 1.
        itemView.findViewById<TextView>(R.id.action).text = "${bindingAdapterPosition + 1}"
        ViewUtil.load(itemView.findViewById(R.id.avatar), item.profilePicture, ViewUtil.transformCropCircle)
        itemView.findViewById<TextView>(R.id.name).text = item.nickName
        // Each bind replaces the listener, so a recycled row reports its current item.
        itemView.setOnClickCallback { callback("PK_CONTRIBUTION_CLICK", item) }
    }
}
