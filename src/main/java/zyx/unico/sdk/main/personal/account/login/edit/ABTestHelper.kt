/*
 * Asks a newly signed-in user for a gender in a dialog. The pick goes to submit, which runs the
 * stored third-party avatar through LoginTypesV3Util.requireUploadAvatar, posts gender and avatar
 * to member/setGender, and only then calls LoginUtil.login. On failure the user gets a toast and
 * no login.
 */
package zyx.unico.sdk.main.personal.account.login.edit

import android.app.Activity
import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.login.LoginDataBean
import zyx.unico.sdk.main.personal.account.LoginUtil
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesV3Util
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.dialog.AlertDialog

/**
 * A new account has no gender yet: the user picks one, the third-party avatar is uploaded again,
 * both are saved, and the login is completed.
 */
object ABTestHelper {

    fun loginInputGender(activity: Activity?, source: String, loginData: LoginDataBean) {
        // Without an activity there is nothing to show the dialog on, so the call is dropped.
        activity ?: return
        Util.log("loginInputGender from $source")
        // The positive button sends gender 1 (男) and the negative button sends 2 (女).
        AlertDialog.Builder(activity)
            .setTitle("选择性别")
            .setMessage("性别选择后不可修改")
            .setPositiveButton("男") { _, _ -> submit(1, loginData) }
            .setNegativeButton("女") { _, _ -> submit(2, loginData) }
            .create().show()
    }

    private fun submit(gender: Int, loginData: LoginDataBean) {
        // ThirdTempInfoHelper.avatarUrl may be null. An empty avatar result is sent as a null
        // profilePicture.
        LoginTypesV3Util.requireUploadAvatar(ThirdTempInfoHelper.avatarUrl) { avatar ->
            Requester.post("member/setGender", null)
                .addParam("gender", gender)
                .addParam("profilePicture", avatar.ifEmpty { null })
                .start(BaseResponseBean::class.java) {
                    // Login goes ahead only if the transport succeeded and the server code is 0.
                    // Otherwise the server's message is shown, or the network fallback text if
                    // that message is empty.
                    if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) LoginUtil.login(loginData)
                    else Util.showToast(it.parsedData.message.ifEmpty { "网络连接失败，请稍后重试" })
                }
        }
    }
}
