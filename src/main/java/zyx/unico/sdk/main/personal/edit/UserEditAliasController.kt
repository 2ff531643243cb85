/*
 * Sends alias changes for another member and exposes the outcome through editAliasResult.
 */
package zyx.unico.sdk.main.personal.edit

import androidx.lifecycle.MutableLiveData

import zyx.unico.sdk.basic.api.api2

object UserEditAliasController {
    /**
     * AliasUpdateListener sets this to a non-null value on success.
     */
    val editAliasResult = MutableLiveData<Any>()

    fun clearAliasUpdatedFlag() {
        // Null means there is no pending success to react to.
        editAliasResult.value = null
    }

    fun requestUpdate(memberId: Int, aliasName: String) {
        api2.memberUpdateOtherAliasName(memberId, aliasName, AliasUpdateListener(memberId))
    }

}
