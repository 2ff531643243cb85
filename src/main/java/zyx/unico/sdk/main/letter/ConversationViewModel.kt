package zyx.unico.sdk.main.letter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The frame of the private chat: the title bar's height, the list's clipped top and the background. */
class ConversationViewModel : ViewModel() {
    private val titleHeight = MutableLiveData(0)
    val topTitleHeight: LiveData<Int> = titleHeight
    private val clip = MutableLiveData(0)
    val clipTop: LiveData<Int> = clip
    private val bg = MutableLiveData<Pair<String, Int>>()

    /** The background picture's url and whether it is shown blurred (1). */
    val background: LiveData<Pair<String, Int>> = bg

    fun updateTopTitleHeight(height: Int) {
        titleHeight.value = height
    }

    fun updateClipTop(top: Int) {
        clip.value = top
    }

    fun setupBackground(background: Pair<String, Int>) {
        bg.value = background
    }
}
