package zyx.unico.sdk.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

/**
 * The app's message-only alert: a message and a button that runs its callback and closes it.
 */
class AlertDialogX private constructor() {

    class Builder(context: Context) {
        private val builder = AlertDialog.Builder(context)

        fun setMessage(message: CharSequence?) = apply { builder.setMessage(message) }

        fun setPositiveButton(text: CharSequence?, callback: (DialogInterface, Int) -> Unit) = apply {
            builder.setPositiveButton(text, callback)
        }

        fun create(): Dialog = builder.create()
    }
}
