package zyx.unico.sdk.bean.conversation

/**
 * The peer of a private chat, as the chat's float layer shows it.
 */
data class PrivateDetailBean(
    val memberId: Int = 0,
    val intimacyPercent: Float? = null,
    val conversationTip: String? = null,
    val privateChatBackground: String? = null,
    val privateChatBackgroundVague: Int? = null,
    val userType: Int? = null
)
