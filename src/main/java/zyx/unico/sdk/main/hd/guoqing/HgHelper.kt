/*
 * Shows a once-per-day notice on the home screen to users whose gender value is 2. Two seconds
 * after the call, it reads a text from AppConfigs; if the text is non-empty and today's date isn't
 * stored for this user, it shows HgInfoDialog and records the date. The dialog shows the text with
 * a checkbox that starts checked. Tapping the box or its image toggles a local flag and swaps the
 * close button's background and the checkbox icon. Back press and outside touches are disabled, so
 * in this code the close button, which works only while the flag is set, is what dismisses it.
 */
package zyx.unico.sdk.main.hd.guoqing

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import zyx.unico.sdk.R
import zyx.unico.sdk.databinding.DialogConsumeAlertHomeBinding
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.TimeDateUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

object HgHelper {

    fun tryMakeHomeRemind(context: Activity) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!context.isFinishing && !context.isDestroyed && Util.self().gender == 2) {
                // A null config ends the block silently; an empty string is skipped by the check
                // below.
                val data = AppConfigs.get().homeHgAlert ?: return@postDelayed
                if (data.isNotEmpty()) {
                    val date = TimeDateUtil.timeDesc(System.currentTimeMillis(), "yyyyMMdd")
                    // remind at most once per day
                    if (Util.spReadString("hasRemind${Util.self().id}", "hg") == date) return@postDelayed
                    HgInfoDialog.Builder(context)
                        .setData(data)
                        .create()
                        .show()

                    // Written right after show, whether or not the user ever closes the dialog.
                    // The key matches HdGqHelper's, so the two records are kept apart only by the
                    // second argument.
                    Util.spWrite("hasRemind${Util.self().id}", date, "hg")
                }
            }
        }, 2000)
    }

    class HgInfoDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {
        class Builder(private val context: Context) {
            private var data: String? = null

            fun setData(value: String): Builder {
                this.data = value
                return this
            }

            fun create(): HgInfoDialog {
                val dialog = HgInfoDialog(context, R.style.Theme_Light_NoTitle_Dialog)
                dialog.window?.decorView?.setPadding(0, 0, 0, 0)
                val params = dialog.window?.attributes
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = params
                val binding = DialogConsumeAlertHomeBinding.inflate(LayoutInflater.from(context))
                // Captured by both click lambdas; it starts true to match the checked icon and
                // active button background set just below.
                var hasCheck = true
                binding.contentImage.setText(data)
                binding.closeButton.setBackgroundResource(R.drawable.shape_input_more_info_submit)
                binding.checkBoxImage.setImageResource(R.mipmap.alert_dialog_checkbox_checked)
                // The label and the icon share one handler, so tapping either one toggles the same
                // state.
                arrayOf(binding.checkBox, binding.checkBoxImage).forEach {
                    it.setOnClickCallback {
                        hasCheck = !hasCheck
                        if (hasCheck) {
                            binding.closeButton.setBackgroundResource(R.drawable.shape_input_more_info_submit)
                            binding.checkBoxImage.setImageResource(R.mipmap.alert_dialog_checkbox_checked)
                        } else {
                            binding.closeButton.setBackgroundResource(R.drawable.shape_gray_button)
                            binding.checkBoxImage.setImageResource(R.mipmap.alert_dialog_checkbox_unchecked)
                        }
                    }
                }
                // the dialog can only be closed while the box is checked
                binding.closeButton.setOnClickCallback {
                    if (hasCheck) {
                        dialog.dismiss()
                    }
                }
                dialog.setContentView(binding.root)
                // With both off, the close button is the only shown path to dismiss the dialog.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                return dialog
            }
        }
    }

}
