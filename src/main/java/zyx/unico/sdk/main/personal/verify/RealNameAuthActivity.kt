/*
 * Collects a real name and an ID card number and submits them through AppUserController; pressing
 * back does nothing. Each text change in either field re-checks whether the confirm button is
 * enabled. On click, the ID is checked by IdcardUtil before requestSubmit sends it. On create, the
 * screen observes the verify-set event, which closes it when a non-null value arrives, and the
 * verify info, which fills in the remaining-attempts count. It then requests the current status,
 * and finish detaches the listeners and asks GirlNewGuideEnterView to try its first-time display.
 */
package zyx.unico.sdk.main.personal.verify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.t1v1.UserStreamVerifyInfo
import zyx.unico.sdk.databinding.ActivityRealNameAuthBinding
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.newguide.GirlNewGuideEnterView
import zyx.unico.sdk.tools.AnalyticsHelper
import zyx.unico.sdk.tools.IdcardUtil
import zyx.unico.sdk.tools.TextWatcherAdapter
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import kotlin.math.max

class RealNameAuthActivity : PureBaseActivity() {

    companion object {
        /**
         * A null context does nothing; otherwise the screen is launched with a plain intent
         * carrying no extras.
         */
        fun start(context: Context?) {
            if(context == null) return
            context.startActivity(Intent(context, RealNameAuthActivity::class.java))
        }
    }

    /**
     * Lazy, so the binding is inflated once on first use in onCreate, and shared with helper
     * classes in this package through internal access.
     */
    internal val binding by lazy { ActivityRealNameAuthBinding.inflate(layoutInflater) }
    /**
     * One watcher serves both inputs, and finish removes it by this same reference.
     */
    private val inputListener = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            notifyButtonStateChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsHelper.report("pageAuth", "")

        setContentView(binding.root)
        binding.container.setOnClickListener { ViewUtil.closeKeyBoard(this) }
        binding.toolbar.binding.run { back.visibility = View.GONE }

        initialViews()

        // Sets the disabled look before any typing, because the watcher fires only on changes.
        notifyButtonStateChanged()

        // Observers are tied to this activity's lifecycle.
        AppUserController.verifySettedEvent.observe(this) { if(it != null) finish() }
        AppUserController.verifyInfo.observe(this, UpdateVerifyInfoFunction(this))
        AppUserController.requestSelfRealNameStatus()
    }

    internal fun updateVerifyInfo(data: UserStreamVerifyInfo?) {
        // Null data falls back to 5 and negatives clamp to 0: verifyNumber -2 shows 0, and missing
        // info shows 5.
        binding.leftCount.text = getString(R.string._left_count, max(0, data?.verifyNumber ?: 5))
    }

    /**
     * Trims both fields the same way the button-state check does before sending them.
     */
    private fun requestSubmit() {
        ViewUtil.closeKeyBoard(this)
        val realName = binding.editNickname.text.toString().trim()
        val idCard = binding.editIDCard.text.toString().trim()
        AppUserController.requestSetRealInfo(realName, idCard, "")
    }

    private fun initialViews() {
        ViewUtil.setOnClickCallback(binding.logout, listener = LogoutClickListener)
        ViewUtil.setOnClickCallback(binding.confirm) {
            val idcard = binding.editIDCard.text.toString().trim()
            // Only IDs of 15 or 18 characters are validated here, and the button is disabled for
            // other lengths. A failed check shows a toast and returns without submitting.
            if(idcard.length == 15 && !IdcardUtil.validate15IDCard(idcard)) Util.showToast(R.string.id_card_error_hint).also { return@setOnClickCallback }
            if(idcard.length == 18 && !IdcardUtil.validate18Idcard(idcard)) Util.showToast(R.string.id_card_error_hint).also { return@setOnClickCallback }
            requestSubmit()
        }
        binding.editNickname.addTextChangedListener(inputListener)
        binding.editIDCard.addTextChangedListener(inputListener)
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {}

    /**
     * After super.finish, the confirm click listener and both watchers are detached, so later
     * edits or taps trigger nothing.
     */
    override fun finish() {
        super.finish()
        binding.confirm.setOnClickListener(null)
        binding.editNickname.removeTextChangedListener(inputListener)
        binding.editIDCard.removeTextChangedListener(inputListener)
        GirlNewGuideEnterView.tryDisplayFirstTimes()
    }

    /**
     * Enabled only with a non-empty name and a trimmed ID of 15 or 18 characters; a name of spaces
     * counts as input, while a 16-character ID leaves the button grey and disabled.
     */
    private fun notifyButtonStateChanged() {
        val nameInput = binding.editNickname.text.length > 0
        val idcardInput = checkIdCard(binding.editIDCard.text.toString())
        binding.confirm.run {
            setBackgroundResource(if(nameInput && idcardInput) R.drawable.ripple_red_button else R.drawable.shape_login_button_disable)
            isEnabled = nameInput && idcardInput
            setTextColor(if(nameInput && idcardInput) Color.WHITE else 0xff939393.toInt())
        }
    }

    /**
     * Checks length only, not content; full validation happens on confirm.
     */
    private fun checkIdCard(text: String): Boolean {
        val idCard = text.trim()
        return idCard.length == 15 || idCard.length == 18
    }
}
