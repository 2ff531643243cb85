package zyx.unico.sdk.bean

/**
 * One video of the discover feed; followed is 1 when the user follows its member.
 */
data class VideoExploreInfo(
    val videoId: Long? = null,
    val videoUrl: String? = null,
    val memberId: Int? = null,
    val nickName: String? = null,
    val profilePicture: String? = null,
    val onlineStatus: Int? = null,
    val followed: Int = 0
) {
    fun isFollowMember(): Int = followed
}
