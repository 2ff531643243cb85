/*
 * Builds a centered dialog from a two-button layout that neither the back key nor an outside tap
 * can close. The cancel button dismisses it and finishes every activity tracked by Activities,
 * while the confirm button dismisses it and then calls the caller's listener. Callers go through
 * Builder: optionally setCallback, then create or show, with Params holding the context and
 * listener between those calls.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.applog.tracker.Tracker

import zyx.unico.sdk.R
import zyx.unico.sdk.basic.Activities

class Age18WarningDialog private constructor(context: Context, theme: Int): Dialog(context, theme) {

    private class Params {

        lateinit var mContext: Context

        var callback: DialogInterface.OnClickListener? = null

        /**
         * Always false, so the user has to press one of the two buttons to leave the dialog.
         */
        val canCancel = false
    }

    class Builder(context: Context) {

        private val p = Params().apply {
            mContext = context
        }

        fun show() = create().show()

        fun setCallback(callback: DialogInterface.OnClickListener): Builder {
            p.callback = callback
            return this
        }

        fun create(): Age18WarningDialog {
            val dialog = Age18WarningDialog(p.mContext, R.style.Theme_Light_NoTitle_Dialog)

            // The window can be null, in which case the dialog keeps its theme's default size and
            // position.
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = params
                window.setGravity(Gravity.CENTER)
            }

            val view = LayoutInflater.from(p.mContext).inflate(R.layout.dialog_age_18_warning, null)
            val tvCancel = view.findViewById<View>(R.id.cancel)
            tvCancel.setOnClickListener {
                Tracker.onClick(it)
                dialog.dismiss()
                // Declining closes the whole activity stack, not just this dialog.
                Activities.get().finishAll()
            }

            val tvConfirm = view.findViewById<View>(R.id.confirm)
            tvConfirm.setOnClickListener {
                Tracker.onClick(it)
                dialog.dismiss()
                // The listener receives the dialog and the fixed value 1; with no listener set,
                // confirming only dismisses the dialog.
                p.callback?.onClick(dialog, 1)
            }

            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }
    }
}
