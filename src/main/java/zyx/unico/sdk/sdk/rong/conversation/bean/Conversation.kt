package zyx.unico.sdk.sdk.rong.conversation.bean

import zyx.unico.sdk.sdk.rong.conversation.ConversationBase

/**
 * A private conversation: direction 2 when the self sent its latest message, else 1.
 */
class Conversation(
    id: String,
    val latestTimestamp: Long,
    val direction: Int,
    val labels: Collection<String>?,
    val isTop: Boolean,
    val unreadCount: Int
) : ConversationBase(id) {
    override fun toString() = "Conversation(id=$id, latestTimestamp=$latestTimestamp, direction=$direction, labels=$labels, isTop=$isTop)"
}
