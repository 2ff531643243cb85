package zyx.unico.sdk.bean.live

/**
 * The live room the user is in; its number also names its IM chat room.
 */
data class LiveRoomInfo(
    val anchorInfo: AnchorInfo? = null,
    val roomNo: String? = null
) {
    data class AnchorInfo(val id: Int = 0)
}
