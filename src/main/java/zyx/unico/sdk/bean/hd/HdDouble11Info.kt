package zyx.unico.sdk.bean.hd

/**
 * The double-11 campaign's home tip: its image with the pixel size, and the campaign page it opens.
 */
data class HdDouble11Info(
    val imgUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val linkUrl: String? = null
)
