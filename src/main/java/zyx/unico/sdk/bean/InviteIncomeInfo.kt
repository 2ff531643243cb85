package zyx.unico.sdk.bean

/**
 * The charm income earned from one invitee; the amounts come as display strings.
 */
data class InviteIncomeInfo(
    val memberId: Int = 0,
    val profilePicture: String? = null,
    val nickName: String? = null,
    val roomNo: String? = null,
    val totalIncome: String? = null,
    val videoIncome: String? = null,
    val voiceIncome: String? = null,
    val chatIncome: String? = null,
    val giftIncome: String? = null
)
