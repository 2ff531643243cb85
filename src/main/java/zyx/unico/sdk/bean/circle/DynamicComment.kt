package zyx.unico.sdk.bean.circle

import java.io.Serializable

/**
 * One comment on a dynamic post.
 */
data class DynamicComment(
    val id: Int = 0,
    val content: String? = null
) : Serializable
