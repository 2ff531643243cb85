package zyx.unico.sdk.bean.t1v1

/**
 * One 1v1 call record; the times are epoch milliseconds.
 */
data class CallRecordInfo(
    val callId: Long = 0,
    val memberId: Int? = null,
    val nickName: String? = null,
    val profilePicture: String? = null,
    val callType: Int? = null,
    val callStatus: Int? = null,
    val callTime: Long? = null,
    val inviteTime: Long? = null
)
