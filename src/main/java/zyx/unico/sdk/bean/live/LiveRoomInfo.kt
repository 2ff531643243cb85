package zyx.unico.sdk.bean.live

/**
 * The live room the user is in.
 */
data class LiveRoomInfo(
    val anchorInfo: AnchorInfo? = null
) {
    data class AnchorInfo(val id: Int = 0)
}
