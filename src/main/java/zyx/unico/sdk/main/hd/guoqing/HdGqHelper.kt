/*
 * Shows a once-per-day promotion popup on the home screen. Two seconds after being called, it
 * checks a per-user date in shared preferences, then fetches an image description from the API,
 * and if one arrives it builds and shows ZqHdInfoDialog. The dialog's Builder takes that
 * ImageInfoV2, stretches the window to full width and sizes the image to the screen. Tapping
 * confirm opens NationalDayHomeActivity. The date is stored only after a non-null response, so a
 * failed or empty fetch lets a later call try again.
 */
package zyx.unico.sdk.main.hd.guoqing

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.databinding.DialogZqHdInfoBinding
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.hd.guoqing.home.NationalDayHomeActivity
import zyx.unico.sdk.tools.TimeDateUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.loadThumbnails
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

object HdGqHelper {

    fun tryMakeHomeRemind(context: IndexActivity) {
        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed block can run after the activity has closed, so the dialog is skipped
            // for a finishing or destroyed activity.
            if (!context.isFinishing && !context.isDestroyed) {
                val date = TimeDateUtil.timeDesc(System.currentTimeMillis(), "yyyyMMdd")
                // remind at most once per day
                if (Util.spReadString("hasRemind${Util.self().id}", "hdXXX") == date) return@postDelayed
                getApi2(context).getActivityTipsCommon(object : ApiRespListener<ImageInfoV2>() {
                    override fun onSuccess(t: ImageInfoV2?) {
                        // A null body shows nothing and leaves the stored date unchanged, so the
                        // next call requests the tips again.
                        t ?: return
                        ZqHdInfoDialog.Builder(context)
                            .setData(t)
                            .create()
                            .show()

                        // Keyed by the current user's id, so each account on the device keeps its
                        // own once-per-day record.
                        Util.spWrite("hasRemind${Util.self().id}", date, "hdXXX")
                    }
                })
            }
        }, 2000)
    }

    class ZqHdInfoDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {
        class Builder(private val context: Context) {
            private var data: ImageInfoV2? = null

            fun setData(value: ImageInfoV2): Builder {
                this.data = value
                return this
            }

            fun create(): ZqHdInfoDialog {
                val dialog = ZqHdInfoDialog(context, R.style.Theme_Light_NoTitle_Dialog)
                // Zero decor padding plus MATCH_PARENT width lets the layout reach the screen
                // edges, with height following the content.
                dialog.window?.decorView?.setPadding(0, 0, 0, 0)
                val params = dialog.window?.attributes
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = params
                val binding = DialogZqHdInfoBinding.inflate(LayoutInflater.from(context))
                binding.confirm.setOnClickCallback { 
                    NationalDayHomeActivity.start(it.context)
                    dialog.dismiss()
                }
                data?.let {
                    // Example: on a 1080 px screen where dpToPx(80) gives 240, maxWidth is 840; an
                    // image of 600×900 gives maxHeight 840×900/600 = 1260 for the thumbnail
                    // request.
                    val maxWidth = Util.getScreenWidth() - Util.dpToPx(80)
                    val maxHeight = (1f * maxWidth * it.height / it.width).toInt()
                    binding.image.loadThumbnails(it.imgUrl, maxWidth, maxHeight)
                    val image = binding.image
                    val lp = image.layoutParams as ConstraintLayout.LayoutParams
                    // The "H," prefix makes ConstraintLayout derive the view's height from its
                    // width, keeping the image's own aspect ratio.
                    lp.dimensionRatio = "H,${it.width}:${it.height}"
                    image.layoutParams = lp
                }
                dialog.setContentView(binding.root)
                // Back press and outside touches both close this dialog, unlike the one in
                // HgHelper.
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                return dialog
            }
        }
    }

}
