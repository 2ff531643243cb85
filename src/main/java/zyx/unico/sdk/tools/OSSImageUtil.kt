package zyx.unico.sdk.tools

/**
 * Image helpers: sizes in px and object-storage thumbnail urls.
 */
object OSSImageUtil {

    fun dp2px(dp: Int): Int = Util.dpToPx(dp)

    fun getColor(color: String): Int = Util.getColor(color)

    /**
     * The url of a [width] x [height] thumbnail of an image at [quality] (1..100), made by the
     * storage's image processing.
     */
    fun thumbnail(url: String, width: Int, height: Int, quality: Int): String {
        if (!url.startsWith("http")) return url
        val joiner = if (url.contains('?')) '&' else '?'
        return "$url${joiner}x-oss-process=image/resize,m_fill,w_$width,h_$height/quality,q_$quality"
    }
}
