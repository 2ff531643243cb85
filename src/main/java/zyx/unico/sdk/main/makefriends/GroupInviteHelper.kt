/*
 * Keeps the signed-in user's group-invite conditions in a LiveData for observers. A successful
 * request replaces the value, a failed one leaves it as it was, and logoutClear resets it to null.
 */
package zyx.unico.sdk.main.makefriends

import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2

/** The group-invite terms of the signed-in user; nicePageFlag 1 adds the best tab for women. */
object GroupInviteHelper {

    data class GroupInviteInfo(val nicePageFlag: Int? = null)

    val groupInviteInfo = MutableLiveData<GroupInviteInfo?>()

    fun requestT1v1GroupInviteCondition() {
        api2.t1v1GroupInviteCondition(object : ApiRespListener<GroupInviteInfo>() {
            override fun onSuccess(t: GroupInviteInfo) {
                groupInviteInfo.value = t
            }

            override fun onFailure(e: Throwable) {
            }
        })
    }

    fun logoutClear() {
        groupInviteInfo.value = null
    }
}
