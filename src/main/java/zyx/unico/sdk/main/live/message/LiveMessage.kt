package zyx.unico.sdk.main.live.message

import android.content.Context
import android.view.View
import com.google.gson.Gson
import org.json.JSONObject

/**
 * A live-room (or game-room) chat message parsed from its IM JSON: who sent it ("sender"), whom it
 * is about ("target"), and the lines a chat row shows.
 */
open class LiveMessage(data: JSONObject) {
    protected val gson = Gson()
    val sender: LiveUser? = data.optJSONObject("sender")?.let { gson.fromJson(it.toString(), LiveUser::class.java) }
    val target: LiveUser? = data.optJSONObject("target")?.let { gson.fromJson(it.toString(), LiveUser::class.java) }

    open fun getFormattedContent(context: Context, targetView: View?): CharSequence? = null

    /** The line above the content: the sender's name. */
    open fun getTitleFormattedContent(context: Context, targetView: View?): CharSequence? = sender?.nickName
}

/**
 * A member as a live-room message names them.
 */
data class LiveUser(
    val memberId: Int = 0,
    val nickName: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    val age: Int = 0,
    val memberLevel: Int = 0,
    val financeLevel: Int = 0,
    val cpNickName: String? = null,
    val cpName: String? = null,
    val cpLevel: Int? = null,
    val roomRole: Int = 0
)
