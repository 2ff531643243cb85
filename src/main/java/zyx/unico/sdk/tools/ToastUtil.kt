/*
 * Shows a given view as a short toast centred on screen, built on the application context.
 */
package zyx.unico.sdk.tools

import android.view.Gravity
import android.view.View
import android.widget.Toast

/**
 * Toasts with the app's own views.
 */
object ToastUtil {

    @Suppress("DEPRECATION")
    fun showCustomToast(view: View) {
        Toast(Util.appContext).apply {
            this.view = view
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
