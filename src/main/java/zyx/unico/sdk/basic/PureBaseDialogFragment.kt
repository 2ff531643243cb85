package zyx.unico.sdk.basic

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The base of the app's dialog fragments: setWindow styles the dialog window when it starts
 * (full width, no frame; the screen behind is dimmed only when hasShadow).
 */
open class PureBaseDialogFragment : DialogFragment() {

    open val hasShadow: Boolean = false

    open fun setWindow(win: Window) {
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (!hasShadow) win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { setWindow(it) }
    }

    /** Shows the dialog; without a fragment manager nothing happens. */
    fun show(fm: FragmentManager?) {
        fm ?: return
        show(fm, javaClass.simpleName)
    }
}
