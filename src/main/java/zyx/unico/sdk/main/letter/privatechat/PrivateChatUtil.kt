package zyx.unico.sdk.main.letter.privatechat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.main.letter.FraudTipsDialog
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.Util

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

    /** The chat's gift entry: the gift panel is not part of this program, so there is nothing to set up. */
    fun setupPrivateChatGift(fragment: Fragment, activity: FragmentActivity?, memberId: Int) {
    }
}
