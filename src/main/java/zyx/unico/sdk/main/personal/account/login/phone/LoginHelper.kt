/*
 * Shows a logout confirmation dialog carrying the given message over the topmost activity tracked
 * by Activities.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.main.personal.settings.main.LogoutUserConfirmDialog
import zyx.unico.sdk.tools.Util

object LoginHelper {

    const val logoutTip = "logoutTip"

    fun showLogoutAlertTip(msg: String) {
        Util.runOnUIThread {
            // When no activity is on top, nothing is shown and the message is dropped.
            Activities.get().top?.let { topActivity ->
                LogoutUserConfirmDialog.Builder(topActivity).setCallback(object: LogoutUserConfirmDialog.Callback {}, msg).show()
            }
        }
    }
}
