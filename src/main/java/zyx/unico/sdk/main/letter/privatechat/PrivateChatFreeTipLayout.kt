package zyx.unico.sdk.main.letter.privatechat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.tools.ViewUtil

/**
 * The private chat's tip of the free messages left, as the server words it after each send; it is
 * hidden while there is none.
 */
class PrivateChatFreeTipLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val text = TextView(context).also { addView(it) }

    /** The height the tip takes, 0 while hidden. */
    val viewHeight: Int get() = if (visibility == VISIBLE) height else 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewUtil.observe(displayInfo, this) {
            text.text = it
            visibility = if (it.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    companion object {
        private val info = MutableLiveData<String?>()
        val displayInfo: LiveData<String?> = info

        /** Callable from any thread; null or empty hides the tip. */
        fun display(text: String?) {
            info.postValue(text)
        }
    }
}
