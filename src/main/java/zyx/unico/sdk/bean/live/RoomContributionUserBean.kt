package zyx.unico.sdk.bean.live

/**
 * One contributor of a PK.
 */
data class RoomContributionUserBean(
    val memberId: Int = 0,
    val nickName: String? = null,
    val profilePicture: String? = null
)
