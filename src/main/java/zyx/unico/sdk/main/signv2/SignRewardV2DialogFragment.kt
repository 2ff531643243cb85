/*
 * Shows the daily sign prompt, with one line per day from SignRewardV2Controller.signList and a
 * sign button. The button is rewired in onStart so that a click calls signIn instead of closing
 * the dialog. Only a successful sign stores the result and dismisses the dialog. onDismiss then
 * passes that result, or null, to the listener.
 */
package zyx.unico.sdk.main.signv2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2

/**
 * The daily sign prompt: the week's rewards and the sign button. It tells its dismiss listener
 * what the sign gave, or null when it is closed without signing.
 */
class SignRewardV2DialogFragment : PureBaseDialogFragment() {

    companion object {
        fun newInstance() = SignRewardV2DialogFragment()
    }

    /**
     * Held only in this instance and not saved with the fragment state.
     */
    private var dismissListener: ((SignSuccessInfo?) -> Unit)? = null
    /**
     * Stays null unless signIn succeeds.
     */
    private var result: SignSuccessInfo? = null

    /**
     * Returns this so the call can be chained.
     */
    fun setDismissListener(listener: (SignSuccessInfo?) -> Unit): SignRewardV2DialogFragment {
        dismissListener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The list is empty if the sign list has not loaded yet, which leaves the message empty.
        val days = SignRewardV2Controller.signList.value?.days.orEmpty()
        // A day with day 1, reward "x" and signed 1 reads "第1天  x  已签".
        return AlertDialog.Builder(requireContext())
            .setTitle("每日签到")
            .setMessage(days.joinToString("\n") { "第${it.day}天  ${it.reward ?: ""}${if (it.signed == 1) "  已签" else ""}" })
            .setPositiveButton("签到", null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // A failed sign leaves the dialog open, and result stays unchanged.
            getApi2(this).signIn(object : ApiRespListener<SignSuccessInfo>() {
                override fun onSuccess(t: SignSuccessInfo) {
                    result = t
                    dismiss()
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called on every dismiss, so the listener gets null when the dialog is closed without
        // signing.
        dismissListener?.invoke(result)
    }
}
