package zyx.unico.sdk.main.letter.widgets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The quick-reply bar of the private chat; whether it shows. */
object BoyQuickReplyView {
    private val visible = MutableLiveData<Boolean?>()
    val quickReplyViewVisible: LiveData<Boolean?> = visible
}
