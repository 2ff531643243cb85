/*
 * Builds a full-screen bottom dialog with a message and a confirm button, whose content block
 * slowly floats up and down while it is visible. The Builder fills a private Params object, and
 * create() inflates the layout, applies the bottom margin, wires the click handlers and gives the
 * Params to the dialog. The overrides of show() and dismiss() start and stop the float animation,
 * which moves the content view held in those Params. The dialog cannot be cancelled, so the
 * confirm button is the only way to close it.
 */
package zyx.unico.sdk.widgets.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.CycleInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.applog.tracker.Tracker

import zyx.unico.sdk.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

class ConsumeAlertDialog private constructor(context: Context, themeResId: Int) : Dialog(context,themeResId) {

    /**
     * Stays null until create() assigns it, so the animation code uses safe calls and skips moving
     * any view before then.
     */
    private var p: Params? = null

    private var animator: ValueAnimator? = null

    private fun playFloatAnimation(){
        // Cancels any earlier animator first, so calling show() again does not leave two animators
        // moving the same view.
        animator?.cancel()

        // Moves the content from 0 up to -6dp and, with REVERSE and INFINITE, back again without
        // end: 1800ms per leg after a one-second delay.
        val animator = ValueAnimator.ofFloat(0f, Util.dpToPx(-6f).toFloat())
        animator.duration = 1800
        animator.startDelay = 1000
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            p?.content?.translationY = value
        }
        this.animator = animator
        this.animator?.start()
    }

    private fun stopFloatAnimation(){
        // Puts the content back at its resting position, because cancelling alone would leave it
        // wherever the last frame put it.
        p?.content?.translationY = 0f
        animator?.cancel()
    }

    override fun show() {
        super.show()
        playFloatAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        // Without this the infinite animator would keep running after the dialog is gone.
        stopFloatAnimation()
    }

    private class Params{
        lateinit var mContext: Context
        var mMessage: String? = null

        /**
         * No Builder method sets this, so the dialog always ignores back presses and outside
         * touches.
         */
        var canCancel: Boolean = false

        lateinit var text: TextView
        lateinit var tConfirm: TextView
        lateinit var content: View

        /**
         * Used as pixels, because it is copied straight into LayoutParams.bottomMargin, so callers
         * of setMarginBottom must pass pixels.
         */
        var bottomMargin: Int = 90
    }

    class Builder(context: Context) {

        private val p: Params = Params()

        init { p.mContext = context }

        fun setMessage(message: String): Builder{
            p.mMessage = message
            return this
        }
        fun setMarginBottom(value: Int): Builder{
            p.bottomMargin = value
            return this
        }

        fun create(): ConsumeAlertDialog {
            val dialog = ConsumeAlertDialog(p.mContext, R.style.Theme_Light_NoTitle_NoShadow_Dialog)

            dialog.window?.let { window ->
                window.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                window.decorView.setPadding(0, 0, 0, 0)
                window.attributes = window.attributes.apply {
                    this.width = WindowManager.LayoutParams.MATCH_PARENT
                    this.height = Util.getScreenHeight() - ViewUtil.getStatusBarHeight() - Util.dpToPx(3)
                }
                window.setGravity(Gravity.BOTTOM)
            }

            val view = LayoutInflater.from(p.mContext).inflate(R.layout.dialog_consume_alert_1, null)

            p.text = view.findViewById(R.id.text)
            p.text.text = p.mMessage
            p.tConfirm = view.findViewById(R.id.confirm)
            p.content = view.findViewById(R.id.contentLayout)

            // Assumes the content view sits directly inside a ConstraintLayout; with any other
            // parent this cast throws.
            val params = p.content.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = p.bottomMargin
            p.content.layoutParams = params

            // Tapping outside the content shakes the confirm button
            val root = view.findViewById<View>(R.id.rootLayout)
            ViewUtil.setOnClickCallback(root) {

                val start = Util.dpToPx(-6f).toFloat()
                val end   = Util.dpToPx(10f).toFloat()
                val animator = ObjectAnimator.ofFloat(p.tConfirm,"translationX",start,end)
                animator.duration = 100
                // CycleInterpolator runs five sine cycles within the 100ms and swings its fraction
                // between -1 and 1, so the button moves from -6 + 16 × (-1) = -22dp to -6 + 16 × 1
                // = 10dp.
                animator.interpolator = CycleInterpolator(5f)
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // The sine ends at 0, which maps to the start value of -6dp, so the offset
                        // has to be reset to 0 here.
                        p.tConfirm.translationX = 0f
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                })
                animator.start()
            }

            p.tConfirm.setOnClickListener {
                Tracker.onClick(it)
                // Writes the consumeChatRemind key before dismissing, and dismissing also stops
                // the float animation.
                Util.spWrite("consumeChatRemind","")
                dialog.dismiss()
            }

            dialog.p = p

            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)

            return dialog
        }

    }



}
