/*
 * Wraps the AppCompat alert builder behind the app's own builder, forcing the light AppCompat
 * alert theme and adapting Kotlin lambdas to its click listeners. Each setter returns the builder
 * for chaining, and create() builds the dialog, which the caller shows.
 */
package zyx.unico.sdk.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

/**
 * The app's alert: a title, a message and up to two buttons; a button runs its callback and
 * closes the alert.
 */
class AlertDialog private constructor() {

    class Builder(context: Context) {
        private val builder = androidx.appcompat.app.AlertDialog.Builder(context, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)

        fun setTitle(title: CharSequence?) = apply { builder.setTitle(title) }

        fun setMessage(message: CharSequence?) = apply { builder.setMessage(message) }

        fun setPositiveButton(text: CharSequence?, callback: (DialogInterface, Int) -> Unit) = apply {
            // The close on tap comes from AppCompat's button handling, so the callback need not
            // dismiss.
            builder.setPositiveButton(text) { dialog, which -> callback(dialog, which) }
        }

        fun setNegativeButton(text: CharSequence?, callback: (DialogInterface, Int) -> Unit) = apply {
            builder.setNegativeButton(text) { dialog, which -> callback(dialog, which) }
        }

        fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

        fun create(): Dialog = builder.create()
    }
}
