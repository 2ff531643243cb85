/*
 * Shows a tappable reward entry with an hours, minutes and seconds countdown. It is visible only
 * while the shared countdown is still running and the fetched info has chatShowFlag equal to 1.
 * Each attach hides the view, observes the countdown and reward LiveData, and then calls
 * NewRewardHelper.request().
 */
package zyx.unico.sdk.main.hd.newuser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import zyx.unico.sdk.databinding.LayoutNewRewardBinding
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.observe
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

class NewRewardLayout @JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs) {
    private val binding = LayoutNewRewardBinding.inflate(LayoutInflater.from(context), this)
    init {
        binding.ivReward.setOnClickCallback {
            DataRangerHelper.analytics("msgNewReward", hashMapOf("id" to Util.self().id.toString()))
            NewRewardActivity.start(it.context)
        }
    }

    private var isChatShowFlag = false
    /**
     * This starts true, so the view stays hidden until a countdown tick reports a nonzero value.
     */
    private var isTimeOver = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        visibility = View.GONE

        TimeCountDownUtils.h.observe(this) {
            binding.timeH.text = it
        }
        TimeCountDownUtils.m.observe(this) {
            binding.timeM.text = it
        }
        TimeCountDownUtils.s.observe(this) {
            binding.timeS.text = it
        }
        TimeCountDownUtils.isCurrZero.observe(this) {
            isTimeOver = it
            updateVisibleByProperties()
        }
        NewRewardHelper.data.observe(this) {
            isChatShowFlag = it.chatShowFlag == 1
            updateVisibleByProperties()
        }

        // Every attach fetches again, and so restarts the shared countdown for all of its
        // observers.
        NewRewardHelper.request()
    }

    private fun updateVisibleByProperties() {
        if (isTimeOver) visibility = View.GONE
        else visibility = if (isChatShowFlag) View.VISIBLE else View.GONE
    }
}
