/*
 * Builds a one-button notice dialog whose message and confirm callback must be set through
 * setCallback before show.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.app.Activity
import zyx.unico.sdk.widgets.dialog.AlertDialog

/** Tells the user why the session ended. */
object LogoutUserConfirmDialog {

    interface Callback {
        /**
         * The empty default lets callers override only what they need.
         */
        fun onConfirmClick() {}
    }

    class Builder(private val activity: Activity) {
        private var callback: Callback? = null
        private var msg = ""

        /**
         * Without this call, show shows an empty message and the button does nothing.
         */
        fun setCallback(callback: Callback, msg: String) = apply {
            this.callback = callback
            this.msg = msg
        }

        fun show() = AlertDialog.Builder(activity)
            .setTitle("提示")
            .setMessage(msg)
            .setPositiveButton("确定") { _, _ -> callback?.onConfirmClick() }
            .create().show()
    }
}
