package zyx.unico.sdk.basic

import zyx.unico.sdk.tools.Util

/** This many dp in px. */
val Int.dp: Int get() = Util.dpToPx(this)
