package zyx.unico.sdk.bean

/**
 * The intimacy between the user and one member.
 */
data class IntimacyDetailBean(
    val intimacyLevel: Int = 0
)
