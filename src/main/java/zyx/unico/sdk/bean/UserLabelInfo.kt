package zyx.unico.sdk.bean

/**
 * One label chip of a profile.
 */
data class UserLabelInfo(
    val labelName: String? = null
)
