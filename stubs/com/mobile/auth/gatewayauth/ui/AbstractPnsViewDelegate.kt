// Stand-in for the number-auth SDK's custom-view delegate (see PhoneNumberAuthHelper.kt).
package com.mobile.auth.gatewayauth.ui

import android.view.View

abstract class AbstractPnsViewDelegate {
    abstract fun onViewCreated(view: View?)
}
