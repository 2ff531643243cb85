/*
 * Non-cancelable notice dialog whose two buttons stay disabled for 1800 ms after every show.
 * Afterwards a main-looper handler message 201 re-enables them. The view button opens the
 * rumor-clarification web page and closes. The confirm button opens that page only when the stored
 * "recharge18000web" value is non-empty, clears it and logs an analytics event, then closes.
 */
package zyx.unico.sdk.main.letter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import zyx.unico.sdk.R
import zyx.unico.sdk.databinding.FraudTipsDialogBinding
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

class FraudTipsDialog(context: Context): AppCompatDialog(context, 0) {

    private val binding = FraudTipsDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * The callback ignores which message arrived; any delivered message re-enables both buttons
     * and counts as handled.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper()) {
            binding.sureButton.isEnabled = true
            binding.seeFraudTipsButton.isEnabled = true
            true
        }
    }

    init {
        setWindowAttributes()
        setContentView(binding.root)
        // Back press and outside taps cannot close it, so the user must wait out the delay and
        // press a button.
        setCancelable(false)
        ViewUtil.setOnClickCallback(binding.seeFraudTipsButton) {
            WebJSActivity.start(context, url = "https://activity.app.example/#/officialRumors", title = "官方辟谣")
            dismiss()
        }
        ViewUtil.setOnClickCallback(binding.sureButton) {
            val readUrlPrefix = Util.spReadString("recharge18000web")
            if (!readUrlPrefix.isNullOrEmpty()) {
                // The stored value is blanked before opening the page, so the forced visit happens
                // once per stored value.
                Util.spWrite("recharge18000web", "")
                WebJSActivity.start(context, url = "https://activity.app.example/#/officialRumors", title = "官方辟谣")
                DataRangerHelper.analytics("xChatForceWeb")
            }
            dismiss()
        }
    }

    private fun setWindowAttributes() {
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0 ,0 ,0)
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            // No background dimming, unlike the call dialog.
            window.setDimAmount(0.0f)
        }
    }

    override fun show() {
        super.show()
        binding.sureButton.isEnabled = false
        binding.seeFraudTipsButton.isEnabled = false
        // Removing a pending 201 first makes a repeated show restart the full 1800 ms wait instead
        // of enabling early.
        handler.removeMessages(201)
        handler.sendEmptyMessageDelayed(201, 1800)
    }

    override fun dismiss() {
        super.dismiss()
        // Drops a pending enable message so it does not fire on a dismissed dialog.
        handler.removeMessages(201)
    }
}
