package zyx.unico.sdk.bean

/**
 * An image with its pixel size.
 */
data class ImageInfoV2(
    val imgUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0
)
