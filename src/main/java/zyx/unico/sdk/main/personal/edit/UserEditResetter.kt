/*
 * Passes each received UserInfo to the activity's reset method as a function value.
 */
package zyx.unico.sdk.main.personal.edit

import zyx.unico.sdk.bean.personal.UserInfo

class UserEditResetter(private val activity: UserEditActivity) : Function1<UserInfo, Unit> {

    override fun invoke(info: UserInfo) {
        activity.reset(info)
    }

}
