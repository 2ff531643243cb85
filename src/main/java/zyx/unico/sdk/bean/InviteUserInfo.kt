package zyx.unico.sdk.bean

/**
 * One invited member.
 */
data class InviteUserInfo(
    val profilePicture: String? = null,
    val nickName: String? = null,
    val roomNo: String? = null,
    val totalCharm: String? = null
)
