/*
 * Builds a dialog for a frozen account: the reactivate button calls the callback, and cancel only
 * closes the dialog.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.app.Activity
import zyx.unico.sdk.widgets.dialog.AlertDialog

/** The account is frozen: the user may reactivate it. */
object LogoutUserFreezingDialog {

    interface Callback {
        /**
         * Has no default, so every Callback must implement it.
         */
        fun onReactiveCLick()
    }

    class Builder(private val activity: Activity) {
        private var callback: Callback? = null
        private var tip = ""

        /**
         * Without this call, show shows an empty tip and reactivate does nothing.
         */
        fun setCallback(callback: Callback, tip: String) = apply {
            this.callback = callback
            this.tip = tip
        }

        fun show() = AlertDialog.Builder(activity)
            .setTitle("账号已冻结")
            .setMessage(tip)
            .setPositiveButton("重新激活") { _, _ -> callback?.onReactiveCLick() }
            .setNegativeButton("取消") { _, _ -> }
            .create().show()
    }
}
