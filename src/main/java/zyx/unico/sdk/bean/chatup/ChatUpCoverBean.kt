package zyx.unico.sdk.bean.chatup

/**
 * One chat-up cover item.
 */
data class ChatUpCoverBean(
    val id: Int = 0,
    val imgUrl: String? = null
)
