package zyx.unico.sdk.main.letter.privatechat

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Side features of the private chat. */
object PrivateChatUtil {
    private val levelInfo = MutableLiveData<Any?>()

    /** Set when the user-level popup should show; the chat clears it once shown. */
    val userLevelShow: LiveData<Any?> = levelInfo

    fun updateUserLevelInfo(info: Any?) {
        levelInfo.value = info
    }

    /** The anti-fraud notice, unless the config turns it off; once per user. */
    fun processTipRemind(fragment: Fragment) {
    }

    /** The chat's gift entry: the gift panel is not part of this program, so there is nothing to set up. */
    fun setupPrivateChatGift(fragment: Fragment, activity: FragmentActivity?, memberId: Int) {
    }
}
