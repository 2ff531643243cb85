package zyx.unico.sdk.bean

/**
 * A member whose message is still unanswered.
 */
data class UnreplyInfo(
    val memberId: Int? = null
)
