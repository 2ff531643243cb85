/*
 * Fetches the double-11 campaign info for the home screen through remindOnceADay under the key
 * "hdDouble11", and the display callback builds and shows Double11HdInfoDialog with that info. The
 * dialog's Builder needs setData before create, because create reads data once to size the image
 * and wire the button. Without data, the image is never loaded and the button opens an empty link.
 * The dialog spans the screen width and wraps its height.
 */
package zyx.unico.sdk.main.hd.double11

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.hd.HdDouble11Info
import zyx.unico.sdk.databinding.DialogDouble11HdInfoBinding
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.hd.remindOnceADay
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.loadThumbnails
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/** The double-11 campaign reminder of the home: the campaign's image, at most once a day. */
object HdDouble11Helper {

    /**
     * The fetch lambda forwards its argument to getActivityTipsDouble11; the trailing lambda
     * receives the fetched HdDouble11Info and shows the dialog with it.
     */
    fun makeHomeDouble11Dialog(context: IndexActivity) = remindOnceADay<HdDouble11Info>(context, "hdDouble11", { getApi2(context).getActivityTipsDouble11(it) }) {
        Double11HdInfoDialog.Builder(context).setData(it).create().show()
    }

    class Double11HdInfoDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {
        class Builder(private val context: Context) {
            private var data: HdDouble11Info? = null

            fun setData(value: HdDouble11Info): Builder {
                this.data = value
                return this
            }

            fun create(): Double11HdInfoDialog {
                val dialog = Double11HdInfoDialog(context, R.style.Theme_Light_NoTitle_Dialog)
                // Padding is cleared and the changed attributes are written back to the window;
                // the new width and height only take effect once they are reassigned.
                dialog.window?.decorView?.setPadding(0, 0, 0, 0)
                val params = dialog.window?.attributes
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = params
                val binding = DialogDouble11HdInfoBinding.inflate(LayoutInflater.from(context))
                binding.confirm.setOnClickCallback {
                    // A null data or linkUrl falls back to an empty string, and the page title is
                    // fixed.
                    WebJSActivity.start(it.context, data?.linkUrl ?: "", "双11")
                    dialog.dismiss()
                }
                data?.let {
                    // The box is the screen width less 80dp, and its height keeps the image's
                    // aspect. For example, with a 1000px screen and 80dp = 240px, maxWidth is 760,
                    // and a 750x1000 image gives 760*1000/750 = 1013.
                    val maxWidth = Util.getScreenWidth() - Util.dpToPx(80)
                    val maxHeight = (1f * maxWidth * it.height / it.width).toInt()
                    binding.image.loadThumbnails(it.imgUrl, maxWidth, maxHeight)
                    val lp = binding.image.layoutParams as ConstraintLayout.LayoutParams
                    // "H,w:h" makes ConstraintLayout derive the view's height from its constrained
                    // width, so the shown image keeps the server's ratio whatever size the
                    // thumbnail loads at.
                    lp.dimensionRatio = "H,${it.width}:${it.height}"
                    binding.image.layoutParams = lp
                }
                dialog.setContentView(binding.root)
                // Both an outside touch and back close the dialog.
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                return dialog
            }
        }
    }
}
