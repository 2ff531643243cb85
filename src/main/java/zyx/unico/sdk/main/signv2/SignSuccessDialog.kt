/*
 * A one-button AlertDialog that shows the reward from a successful sign.
 */
package zyx.unico.sdk.main.signv2

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Tells what today's sign gave. */
class SignSuccessDialog(context: Context) : AlertDialog(context) {

    fun show(info: SignSuccessInfo) {
        setTitle("签到成功")
        setMessage(info.reward)
        setButton(BUTTON_POSITIVE, "知道了") { _, _ -> }
        // Calls Dialog's own show(), not this overload.
        show()
    }
}
