// Stand-in for RongCloud IMLib's Message: one message of the local store (RongIMClient).
package io.rong.imlib.model

/**
 * Holds a stored message's fields, which default to a sent, unread private message.
 */
class Message {
    var messageId: Int = 0
    var conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
    var targetId: String = ""
    var senderUserId: String? = null
    var messageDirection: MessageDirection = MessageDirection.SEND
    var objectName: String = ""
    var content: MessageContent? = null
    var sentTime: Long = 0
    var receivedStatus: ReceivedStatus = ReceivedStatus(0)
    private var sentStatus: SentStatus = SentStatus.SENT

    fun getSentStatus(): SentStatus = sentStatus

    fun setSentStatus(status: SentStatus) {
        sentStatus = status
    }

    enum class SentStatus { SENDING, FAILED, SENT }

    enum class MessageDirection { SEND, RECEIVE }

    /** Bit 1 of the flag: read. */
    class ReceivedStatus(val flag: Int) {
        val isRead: Boolean get() = flag and 1 != 0
    }
}
