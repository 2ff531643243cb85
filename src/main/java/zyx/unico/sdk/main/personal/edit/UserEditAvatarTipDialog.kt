/*
 * Bottom sheet dialog with cancel and confirm buttons, built only through its Builder because the
 * constructor is private. The Builder collects settings into a Params object. create() applies the
 * window styling, inflates the layout, wires both buttons and returns the dialog without showing
 * it, while show() does both steps. Confirm dismisses the dialog before calling the callback.
 */
package zyx.unico.sdk.main.personal.edit

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.bytedance.applog.tracker.Tracker

import zyx.unico.sdk.R
import zyx.unico.sdk.tools.Util

class UserEditAvatarTipDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {

    private class Params {
        lateinit var mContext: Context
        var callback: DialogInterface.OnClickListener? = null
        /**
         * The Builder never changes this, so the dialog can always be closed by back press and by
         * an outside touch.
         */
        var canCancel = true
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

        fun create(): UserEditAvatarTipDialog {
            @Suppress("SpellCheckingInspection")
            val dialog = UserEditAvatarTipDialog(p.mContext, R.style.Theme_Light_NoTitle_Dialog)
            val window = dialog.window
            // Styling is skipped if the dialog has no window.
            if(window != null) {
                window.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                window.decorView.setPadding(0, 0, 0, 0)
                val wl = window.attributes
                wl.width = WindowManager.LayoutParams.MATCH_PARENT
                // Full width, a fixed 393 dp high, anchored to the bottom edge.
                wl.height = Util.dpToPx(393)
                window.attributes = wl
                window.setGravity(Gravity.BOTTOM)
            }
            val view = LayoutInflater.from(p.mContext).inflate(R.layout.dialog_user_edit_avatar_tip, null)
            val confirmView = view.findViewById<View>(R.id.confirm)
            view.findViewById<View>(R.id.cancel).setOnClickListener {
                Tracker.onClick(it)
                dialog.dismiss()
            }
            confirmView.setOnClickListener {
                Tracker.onClick(it)
                dialog.dismiss()
                // The button argument is passed as 0, and with no callback set, confirm behaves
                // like cancel.
                p.callback?.onClick(dialog, 0)
            }

            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }
    }

}
