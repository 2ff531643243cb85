/*
 * On a successful alias update, it shows a toast, refreshes the member's chat user info, closes
 * the alias screen and signals observers.
 */
package zyx.unico.sdk.main.personal.edit

import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.sdk.rong.RongIMManager2
import zyx.unico.sdk.tools.Util

class AliasUpdateListener(private val memberId: Int) : ApiRespListener<Any>() {

    override fun onSuccess(t: Any?) {
        Util.showToast("设置成功")
        RongIMManager2.requestUpdateUserInfo(memberId.toString())
        Activities.get().finish(UserEditAliasActivity::class.java)
        // A non-null value marks success, and UserEditAliasController.clearAliasUpdatedFlag resets
        // it to null.
        UserEditAliasController.editAliasResult.value = Any()
    }

}
