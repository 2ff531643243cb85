package zyx.unico.sdk.main.personal.profile

import android.text.TextPaint
import android.text.TextUtils

/** Fits a nickname into a width. */
object NickNameUtil {

    /** name as drawn by paint, cut with an ellipsis when it is wider than maxWidth px. */
    fun calc(maxWidth: Int, name: String, paint: TextPaint): CharSequence =
        TextUtils.ellipsize(name, paint, maxWidth.coerceAtLeast(0).toFloat(), TextUtils.TruncateAt.END)
}
