package zyx.unico.sdk.bean.live.fans

/**
 * The payload of a fans-club admission message.
 */
data class LiveAdmissionInfo(
    val memberId: Int = 0,
    val nickName: String? = null
)
