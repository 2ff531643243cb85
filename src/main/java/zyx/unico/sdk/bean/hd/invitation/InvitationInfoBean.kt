package zyx.unico.sdk.bean.hd.invitation

/**
 * The user's invitation page: counts, profits, the code to share and the rule page.
 */
data class InvitationInfoBean(
    val invitationUserCount: Int = 0,
    val totalProfit: Double = 0.0,
    val todayProfit: Double = 0.0,
    val receiveStatus: Int = 0,
    val invitationCode: String? = null,
    val ruleUrl: String? = null,
    val topImage: String? = null
)
