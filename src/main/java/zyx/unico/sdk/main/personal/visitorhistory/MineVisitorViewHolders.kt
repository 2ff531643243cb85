package zyx.unico.sdk.main.personal.visitorhistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.personal.MineVisitorInfo
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.tools.ViewUtil

/** A visitor row: avatar and name open the visitor's profile. */
open class MineVisitorRow(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mine_person, parent, false)) {

    protected val action: TextView = itemView.findViewById(R.id.personAction)

    open fun bind(data: MineVisitorInfo) {
        ViewUtil.load(itemView.findViewById<ImageView>(R.id.personAvatar), data.profilePicture)
        itemView.findViewById<TextView>(R.id.personName).text = data.nickName
        itemView.setOnClickListener { UserInfoNewActivity.start(it.context, data.memberId) }
    }
}

/** A woman sees the men who visited her. */
class MineVisitorGirlSeeBoyViewHolder(parent: ViewGroup, private val callback: (String, Any?) -> Unit) : MineVisitorRow(parent) {
    override fun bind(data: MineVisitorInfo) {
        super.bind(data)
        action.visibility = View.GONE
    }
}

/** A man sees the women who visited him and may chat them up once (chatUpStatus 2: done). */
class MineVisitorBoySeeGirlViewHolder(parent: ViewGroup, private val callback: (String, Any?) -> Unit) : MineVisitorRow(parent) {
    override fun bind(data: MineVisitorInfo) {
        super.bind(data)
        action.visibility = View.VISIBLE
        action.text = if (data.chatUpStatus == 2) "已搭讪" else "搭讪"
        action.isEnabled = data.chatUpStatus != 2
        action.setOnClickListener { callback("chatUp", data) }
    }
}
