/*
 * Builds a full-width dialog pinned to the bottom of the screen that shows one message and a
 * confirm button. The Builder collects the message into a private Params object, and create()
 * inflates the layout, fills in the views, sets up the window and hands the same Params to the
 * dialog. Pressing confirm records the consumeChatBottomAlert key through Util.spWrite and then
 * dismisses.
 */
package zyx.unico.sdk.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.bytedance.applog.tracker.Tracker

import zyx.unico.sdk.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

class ConsumeAlertBottomDialog private constructor(context: Context, themeResId: Int) : Dialog(context,themeResId) {

    /**
     * Assigned only by Builder.create(), so it is not initialised on a dialog built any other way.
     */
    private lateinit var p: Params

    private class Params(){
        lateinit var mContext: Context
        var mMessage: String? = null

        lateinit var tConfirm: TextView
        lateinit var content: View
        lateinit var text: TextView

        /**
         * No Builder method sets this, so it stays false and the dialog ignores both back presses
         * and outside touches.
         */
        var canCancel: Boolean = false
    }

    class Builder(context: Context) {

        private val p: Params = Params()

        init { p.mContext = context }

        fun setMessage(message: String): Builder {
            p.mMessage = message
            return this
        }

        fun create(): ConsumeAlertBottomDialog {
            val dialog = ConsumeAlertBottomDialog(p.mContext,R.style.Theme_Light_NoTitle_NoShadow_Dialog)

            dialog.window?.let { window ->
                window.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                window.decorView.setPadding(0, 0, 0, 0)
                window.attributes = window.attributes.apply {
                    this.width = WindowManager.LayoutParams.MATCH_PARENT
                    // The height leaves out the status bar and 3dp more, so together with bottom
                    // gravity the window covers everything below the status bar except a 3dp gap.
                    this.height = Util.getScreenHeight() - ViewUtil.getStatusBarHeight() - Util.dpToPx(3)
                }
                window.setGravity(Gravity.BOTTOM)
            }

            val view = LayoutInflater.from(p.mContext).inflate(R.layout.dialog_consume_alert_bottom, null)

            p.text = view.findViewById(R.id.text)
            p.text.text = p.mMessage
            p.tConfirm = view.findViewById(R.id.confirm)
            p.content = view.findViewById(R.id.contentLayout)

            val root = view.findViewById<View>(R.id.rootLayout)
            // The root layout gets an empty callback, so taps outside the content do nothing here.
            ViewUtil.setOnClickCallback(root) { }
            p.tConfirm.setOnClickListener {
                Tracker.onClick(it)
                // The key is written before dismissal, so it is recorded even though the dialog
                // closes right after.
                Util.spWrite("consumeChatBottomAlert","")
                dialog.dismiss()
            }



            dialog.p = p

            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)

            return dialog
        }

    }


}
