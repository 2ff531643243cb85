package zyx.unico.sdk.bean.conversation

/**
 * One banner of a position, as the server answers it: its picture and the page a tap opens.
 */
data class ConversationBannerBean(
    val id: Int = 0,
    val title: String? = null,
    val imageUrl: String? = null,
    val linkUrl: String? = null
)
