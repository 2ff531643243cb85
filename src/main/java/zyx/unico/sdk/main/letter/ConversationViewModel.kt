package zyx.unico.sdk.main.letter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The frame of the private chat: the title bar's height, the list's clipped top and the background. */
class ConversationViewModel : ViewModel() {
    /** The window's own title bar draws above the content, so the content's top bar has no height. */
    val topTitleHeight: LiveData<Int> = MutableLiveData(0)
    private val clip = MutableLiveData(0)
    val clipTop: LiveData<Int> = clip
    private val bg = MutableLiveData<Pair<String, Int>>()

    /** The background picture's url and whether it is shown blurred (1). */
    val background: LiveData<Pair<String, Int>> = bg

    fun updateClipTop(top: Int) {
        clip.value = top
    }

    fun setupBackground(background: Pair<String, Int>) {
        bg.value = background
    }
}
