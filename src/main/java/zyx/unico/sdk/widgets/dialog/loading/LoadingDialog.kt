/*
 * Shows a bare ProgressBar in a title-less AppCompatDialog with a transparent window background,
 * built only through its Builder.
 */
package zyx.unico.sdk.widgets.dialog.loading

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog

/**
 * A spinner over the screen while a request runs; not cancelable unless set.
 */
class LoadingDialog private constructor(context: Context) : AppCompatDialog(context) {

    init {
        // A window feature must be requested before setContentView, so this comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    class Builder(private val context: Context) {
        private var cancelable = false

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun create(): LoadingDialog = LoadingDialog(context).apply {
            setCancelable(cancelable)
            // A touch outside never closes it, even when it is cancelable.
            setCanceledOnTouchOutside(false)
        }
    }
}
