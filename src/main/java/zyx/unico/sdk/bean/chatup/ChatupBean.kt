package zyx.unico.sdk.bean.chatup

/**
 * One chat-up template: chatType 0 is text, 1 voice, other types carry media. Every field has a
 * default, so Gson keeps the defaults for missing keys.
 */
data class ChatupBean(
    val chatContent: String = "",
    val chatType: Int = 0,
    val chatUpId: Int = 0,
    val imgUrl: String = "",
    val videoUrl: String = "",
    val voiceUrl: String = "",
    val voiceDuration: Int = 0,
    val width: Int = 0,
    val height: Int = 0
)
