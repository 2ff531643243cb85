// Stand-in for RongCloud IMLib's Conversation: one conversation of the local store, its latest
// message, unread count and pin.
package io.rong.imlib.model

class Conversation(val conversationType: ConversationType, val targetId: String) {
    var latestMessage: Message? = null
    var unreadMessageCount: Int = 0
    var isTop: Boolean = false
    val sentTime: Long get() = latestMessage?.sentTime ?: 0

    enum class ConversationType { PRIVATE, GROUP, CHATROOM, SYSTEM }
}
