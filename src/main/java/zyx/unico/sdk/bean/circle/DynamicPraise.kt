package zyx.unico.sdk.bean.circle

import java.io.Serializable

/**
 * The result of liking a dynamic post.
 */
data class DynamicPraise(
    val dynamicPraiseNum: Int = 0
) : Serializable
