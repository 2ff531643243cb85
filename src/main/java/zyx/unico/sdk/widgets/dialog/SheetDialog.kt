/*
 * Collects title and callback pairs in order; create() builds a Material BottomSheetDialog holding
 * a vertical list of centred text rows, one per menu plus a last cancel row whose callback does
 * nothing. Every create() call builds a new dialog from the same list.
 */
package zyx.unico.sdk.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import zyx.unico.sdk.R
import zyx.unico.sdk.tools.Util

/**
 * A bottom sheet of menu rows and a cancel row. A tap on a row closes the sheet and runs the
 * row's callback with its index.
 */
class SheetDialog private constructor() {

    class Builder(private val context: Context) {
        private val menus = mutableListOf<Pair<String, (DialogInterface, Int) -> Unit>>()

        fun addMenu(title: String, callback: (DialogInterface, Int) -> Unit) = apply { menus.add(title to callback) }

        fun create(): Dialog {
            val dialog = BottomSheetDialog(context)
            val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            (menus + (context.getString(R.string.cancel) to { _: DialogInterface, _: Int -> })).forEachIndexed { index, (title, callback) ->
                layout.addView(TextView(context).apply {
                    text = title
                    gravity = Gravity.CENTER
                    textSize = 16f
                    setPadding(0, Util.dpToPx(14), 0, Util.dpToPx(14))
                    setOnClickListener {
                        // The sheet is dismissed before the callback runs.
                        dialog.dismiss()
                        // index follows the order menus were added, and the cancel row gets
                        // menus.size: with two menus the rows pass 0, 1 and 2.
                        callback(dialog, index)
                    }
                })
            }
            dialog.setContentView(layout)
            return dialog
        }
    }
}
