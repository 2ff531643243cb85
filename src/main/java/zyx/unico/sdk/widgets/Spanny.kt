package zyx.unico.sdk.widgets

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * A SpannableStringBuilder whose appends chain; a span passed with a text covers just that text.
 */
class Spanny : SpannableStringBuilder() {

    override fun append(text: CharSequence?): Spanny {
        super.append(text ?: "")
        return this
    }

    fun append(text: CharSequence?, span: Any): Spanny {
        val content = text ?: ""
        val start = length
        super.append(content)
        setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
