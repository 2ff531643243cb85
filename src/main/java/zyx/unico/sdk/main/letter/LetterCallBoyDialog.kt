/*
 * Dialog that offers to send one gift from giftListBean to memberId. While shown, its call button
 * pulses. Pressing it requests the gift through GiftController and closes at once. A notification
 * message for that member is inserted only if the request reports success, which may come after
 * the dialog is gone.
 */
package zyx.unico.sdk.main.letter

import android.content.Context
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatDialog
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.gift.GiftListBean
import zyx.unico.sdk.databinding.DialogLetterCallBoyBinding
import zyx.unico.sdk.sdk.rong.RongIMMessageSender
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.widgets.giftbag.GiftController

class LetterCallBoyDialog(context: Context, memberId: Int, private val giftListBean: GiftListBean) : AppCompatDialog(context, 0) {

    private val binding = DialogLetterCallBoyBinding.inflate(LayoutInflater.from(context))
    /**
     * Held so show can replace it and dismiss can stop the infinitely repeating animation.
     */
    private var animator: ValueAnimator? = null

    init {
        setWindowAttributes()
        setContentView(binding.root)
        setCancelable(true)
        ViewUtil.setOnClickCallback(binding.letterCallButton) {
            GiftController.requestSendGiftBy1v1OrPrivateChat(
                1,
                memberId,
                giftListBean,
                1,
                0,
                "callBoy",
                successCallback = {
                    RongIMMessageSender.insertNormalNotificationMessage(memberId)
                }
            )
            // Closes without waiting for the gift request result.
            dismiss()
        }
        ViewUtil.setOnClickCallback(binding.closeButton) {
            dismiss()
        }
    }

    private fun setWindowAttributes() {
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0 ,0 ,0)
            val layoutParams = window.attributes
            // Unlike the fraud dialog, width wraps content rather than filling the screen.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            window.setDimAmount(0.5f)
        }
    }

    override fun show() {
        super.show()
        animator?.cancel()
        // After a 1000 ms delay the button scales 1.0 to 1.2 in 800 ms and back in 800 ms, one
        // 1600 ms pulse, repeating until cancelled.
        animator = ValueAnimator.ofFloat(1.0f, 1.2f).apply {
            duration = 800
            startDelay = 1000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val scale = it.animatedValue as Float
                binding.letterCallButton.scaleX = scale
                binding.letterCallButton.scaleY = scale
            }
            start()
        }
        // Shows the price per send, e.g. a giftPrice of 10 reads as 10 followed by the unit
        // suffix.
        binding.letterDouCount.text = "${giftListBean.giftPrice}甜豆/次"

    }

    override fun dismiss() {
        // Cancelling first stops the endless animator from updating the button after the dialog
        // closes.
        animator?.cancel()
        super.dismiss()
    }
}
