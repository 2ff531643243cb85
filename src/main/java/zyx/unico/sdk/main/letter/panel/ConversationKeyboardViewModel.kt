package zyx.unico.sdk.main.letter.panel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The private chat's input panel: whether the emoji panel shows and the free tip's height above it. */
class ConversationKeyboardViewModel : ViewModel() {
    private val emoji = MutableLiveData(false)
    val emojiPanel: LiveData<Boolean> = emoji
    private val tipHeight = MutableLiveData(0)
    val freeTipHeight: LiveData<Int> = tipHeight

    fun updateEmojiPanel(show: Boolean) {
        emoji.value = show
    }

    fun notifyFreeTipHeight(height: Int) {
        tipHeight.value = height
    }
}
