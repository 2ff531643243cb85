package zyx.unico.sdk.bean

/**
 * One recharge reward record of an invitee; detailedTime is in epoch milliseconds.
 */
data class InviteRechargeInfo(
    val recordId: Int = 0,
    val profilePicture: String? = null,
    val detailedTitle: String? = null,
    val detailedTime: Long = 0,
    val detailedDesc: String? = null,
    val receiveStatus: Int? = null
)
