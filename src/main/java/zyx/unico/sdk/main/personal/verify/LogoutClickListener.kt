/*
 * Stateless click handler that logs the current user out, ignoring which view was clicked.
 */
package zyx.unico.sdk.main.personal.verify

import android.view.View
import zyx.unico.sdk.main.personal.account.LoginUtil

internal object LogoutClickListener : (View) -> Unit {

    override fun invoke(it: View) {
        LoginUtil.logout()
    }
}
