package zyx.unico.sdk.bean.live

/**
 * A live room that can be picked for a PK.
 */
data class LiveRoomDetail(
    val memberId: Int = 0,
    val nickName: String? = null,
    val profilePicture: String? = null
)
