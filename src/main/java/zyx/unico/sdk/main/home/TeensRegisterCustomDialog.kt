package zyx.unico.sdk.main.home

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The teen-mode prompt of a new user: type 1 asks to turn teen mode on, 0 goes on without it. */
class TeensRegisterCustomDialog {

    interface Callback {
        fun onBackClick(type: Int?)
    }

    class Builder(private val context: Context) {
        private var callback: Callback? = null

        fun setCallback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun show() {
            AlertDialog.Builder(context)
                .setTitle("青少年模式")
                .setMessage("为呵护未成年人健康成长，可开启青少年模式")
                .setCancelable(false)
                .setPositiveButton("开启青少年模式") { _, _ -> callback?.onBackClick(1) }
                .setNegativeButton("我知道了") { _, _ -> callback?.onBackClick(0) }
                .show()
        }
    }
}
