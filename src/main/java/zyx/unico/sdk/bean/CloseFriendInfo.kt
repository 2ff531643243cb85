package zyx.unico.sdk.bean

/**
 * One intimacy friend row.
 */
data class CloseFriendInfo(
    val memberId: Int = 0,
    val nickName: String? = null,
    val profilePicture: String? = null,
    val onlineStatus: Int = 0,
    val intimacyScore: Float? = null
)
