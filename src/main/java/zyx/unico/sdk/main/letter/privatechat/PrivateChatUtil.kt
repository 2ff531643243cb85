package zyx.unico.sdk.main.letter.privatechat

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.R
import zyx.unico.sdk.main.letter.FraudTipsDialog
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.widgets.giftbag.GiftDialogFragment

/** Side features of the private chat. */
object PrivateChatUtil {
    private val levelInfo = MutableLiveData<Any?>()

    /** Set when the user-level popup should show; the chat clears it once shown. */
    val userLevelShow: LiveData<Any?> = levelInfo

    fun updateUserLevelInfo(info: Any?) {
        levelInfo.value = info
    }

    /**
     * The anti-fraud notice on the first chat opened, unless the config turns it off; a large
     * recharge clears the mark (AppUserController), so the notice shows again after one.
     */
    fun processTipRemind(fragment: Fragment) {
        if (AppConfigs.get().chatFraudTipDisable || !Util.spReadString("FIRST_OPEN_CONVERSATION").isNullOrEmpty()) return
        Util.spWrite("FIRST_OPEN_CONVERSATION", "1")
        FraudTipsDialog(fragment.requireContext()).show()
    }

    /** The chat's gift entry opens the gift panel, whose gifts go to the chat's member (scene 1, the private chat). */
    fun setupPrivateChatGift(fragment: Fragment, activity: FragmentActivity?, memberId: Int) {
        val entry = activity?.findViewById<View>(R.id.gift) ?: return
        ViewUtil.setOnClickCallback(entry) { GiftDialogFragment.newInstance(1, memberId).show(activity.supportFragmentManager) }
    }
}
