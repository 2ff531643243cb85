/*
 * Observer function that passes each verify-info value, including null, to the activity's
 * updateVerifyInfo.
 */
package zyx.unico.sdk.main.personal.verify

import zyx.unico.sdk.bean.t1v1.UserStreamVerifyInfo

internal class UpdateVerifyInfoFunction(private val activity: RealNameAuthActivity) : (UserStreamVerifyInfo?) -> Unit {

    override fun invoke(data: UserStreamVerifyInfo?) {
        activity.updateVerifyInfo(data)
    }
}
