/*
 * Wraps the profile endpoints. requestUserInfo fetches any member and calls back only with a good
 * answer. The update methods share update(), which posts alternating name/value pairs. After a
 * successful save, update() refreshes the app-wide user copy and reloads userInfo, so the edit
 * screen's observer redraws.
 */
package zyx.unico.sdk.main.personal.edit

import androidx.lifecycle.MutableLiveData
import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.personal.UserInfo
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.tools.Util

/** Loads a member's profile and saves the user's own edits (then reloads both copies). */
object UserEditController {

    class RespUserInfo : BaseResponseBean<UserInfo>()

    /** The user's own profile, as the edit screen shows it. */
    val userInfo = MutableLiveData<UserInfo?>()

    fun requestUserInfo(memberId: Int, callback: (UserInfo) -> Unit) {
        Requester.post("member/userInfo", null).addParam("memberId", memberId).start(RespUserInfo::class.java) {
            val data = it.parsedData.data
            // The callback runs only when the transport succeeded, the code is 0 and data is
            // present. Every other case shows the server message, or the network fallback text if
            // that message is empty.
            if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0 && data != null) callback(data)
            else Util.showToast(it.parsedData.message.ifEmpty { "网络连接失败，请稍后重试" })
        }
    }

    /**
     * Routes the user's own profile into userInfo for observers.
     */
    fun requestSelfUserInfo() = requestUserInfo(Util.self().id) { userInfo.value = it }

    fun requestUpdate(avatarUrl: String) = update("member/updateInfo", "profilePicture", avatarUrl)

    /** names: the hobbies of hobbyType, comma separated. */
    fun requestUpdateHobby(hobbyType: Int, names: String) = update("member/updateHobby", "hobbyType", hobbyType, "hobbyName", names)

    fun requestUpdateVideo(videoUrl: String) = update("member/updateVideo", "videoUrl", videoUrl)

    /**
     * The params must come as name/value pairs in an even count. Example: "hobbyType", 2,
     * "hobbyName", "jazz" has indices 0 and 2 as names, so hobbyType = 2 and hobbyName = jazz are
     * added.
     */
    private fun update(path: String, vararg params: Any) {
        val request = Requester.post(path, null)
        for (i in params.indices step 2) request.addParam(params[i].toString(), params[i + 1])
        request.start(BaseResponseBean::class.java) {
            if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) {
                Util.showToast("保存成功")
                // Both the app-wide user info and this object's userInfo are reloaded, so every
                // screen showing either copy sees the change.
                AppUserController.requestSelfInfo()
                requestSelfUserInfo()
            } else Util.showToast(it.parsedData.message.ifEmpty { "网络连接失败，请稍后重试" })
        }
    }
}
