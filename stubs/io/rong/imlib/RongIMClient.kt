// Stand-in for RongCloud IMLib's RongIMClient, which no registry serves. There is no cloud: it is an
// in-memory store of the last connected user's conversations and messages. Inserted and sent messages
// are kept with their status, listeners are told of what arrives and changes, and message types are
// registered so that an arriving message is rebuilt as its type. What another user sends arrives
// through receive(...), which a run or a test calls.
package io.rong.imlib

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import io.rong.message.UnknownMessage

class RongIMClient private constructor() {

    abstract class ResultCallback<T> {
        abstract fun onSuccess(t: T?)
        abstract fun onError(errorCode: ErrorCode?)
    }

    enum class ErrorCode { RC_CLIENT_NOT_INIT, PARAMETER_ERROR }

    interface ConnectionStatusListener {
        fun onChanged(status: ConnectionStatus)

        enum class ConnectionStatus { CONNECTED, CONNECTING, UNCONNECTED }
    }

    interface OnReceiveMessageListener {
        fun onReceived(message: Message, left: Int): Boolean
    }

    private val messageTypes = hashMapOf<String, Class<out MessageContent>>()
    private val conversations = linkedMapOf<String, Conversation>()
    private val messages = mutableListOf<Message>()
    private val chatRooms = mutableSetOf<String>()
    private var nextMessageId = 1
    private var currentUserId: String? = null
    private var storeUserId: String? = null
    private var connectionStatusListener: ConnectionStatusListener? = null
    private var receiveMessageListener: OnReceiveMessageListener? = null
    private val messageChangedListeners = java.util.concurrent.CopyOnWriteArrayList<(Message) -> Unit>()

    init {
        registerMessageType(TextMessage::class.java)
        registerMessageType(HQVoiceMessage::class.java)
    }

    fun registerMessageType(type: Class<out MessageContent>) {
        tagOf(type)?.let { messageTypes[it.value] = type }
    }

    /** The stand-in takes the user id as the token: that user is connected at once. */
    @Synchronized
    fun connect(token: String, callback: ResultCallback<String>?) {
        connectionStatusListener?.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTING)
        if (token.isEmpty()) {
            callback?.onError(ErrorCode.PARAMETER_ERROR)
            return
        }
        // The local store is the last connected user's: it outlives a logout, another user starts an empty one.
        if (storeUserId != token) {
            conversations.clear()
            messages.clear()
            chatRooms.clear()
        }
        storeUserId = token
        currentUserId = token
        connectionStatusListener?.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED)
        callback?.onSuccess(token)
    }

    @Synchronized
    fun logout() {
        currentUserId = null
        chatRooms.clear()
        connectionStatusListener?.onChanged(ConnectionStatusListener.ConnectionStatus.UNCONNECTED)
    }

    fun getCurrentUserId(): String? = currentUserId

    fun setConnectionStatusListener(listener: ConnectionStatusListener?) {
        connectionStatusListener = listener
    }

    fun setOnReceiveMessageListener(listener: OnReceiveMessageListener?) {
        receiveMessageListener = listener
    }

    /** Told of each stored message whose status or content changed, and of each new one. */
    fun addOnMessageChangedListener(listener: (Message) -> Unit) {
        messageChangedListeners.add(listener)
    }

    fun insertOutgoingMessage(type: Conversation.ConversationType, targetId: String, sentStatus: Message.SentStatus, content: MessageContent, callback: ResultCallback<Message>?) {
        val userId = currentUserId
        if (userId == null) {
            callback?.onError(ErrorCode.RC_CLIENT_NOT_INIT)
            return
        }
        val message = newMessage(type, targetId, userId, Message.MessageDirection.SEND, content, System.currentTimeMillis())
        message.setSentStatus(sentStatus)
        store(message, false)
        callback?.onSuccess(message)
    }

    fun insertIncomingMessage(type: Conversation.ConversationType, targetId: String, senderUserId: String, receivedStatus: Message.ReceivedStatus, content: MessageContent, sentTime: Long, callback: ResultCallback<Message>?) {
        if (currentUserId == null) {
            callback?.onError(ErrorCode.RC_CLIENT_NOT_INIT)
            return
        }
        val message = newMessage(type, targetId, senderUserId, Message.MessageDirection.RECEIVE, content, sentTime)
        message.receivedStatus = receivedStatus
        store(message, !receivedStatus.isRead)
        callback?.onSuccess(message)
    }

    /** Writes the message's status (and its content, such as a progress) back to the store. */
    fun setMessageSentStatus(message: Message, callback: ResultCallback<Boolean>?) {
        val known = synchronized(this) { messages.any { it.messageId == message.messageId } }
        if (known) notifyChanged(message)
        callback?.onSuccess(known)
    }

    fun deleteMessages(messageIds: IntArray, callback: ResultCallback<Boolean>?) {
        synchronized(this) {
            messages.removeAll { it.messageId in messageIds }
            conversations.values.forEach { conversation ->
                if (conversation.latestMessage?.messageId?.let { it in messageIds } == true) {
                    conversation.latestMessage = messages.lastOrNull { keyOf(it.conversationType, it.targetId) == keyOf(conversation.conversationType, conversation.targetId) }
                }
            }
        }
        callback?.onSuccess(true)
    }

    @Synchronized
    fun getConversationList(): List<Conversation> =
        conversations.values.sortedWith(compareByDescending<Conversation> { it.isTop }.thenByDescending { it.sentTime })

    @Synchronized
    fun getConversation(type: Conversation.ConversationType, targetId: String): Conversation? = conversations[keyOf(type, targetId)]

    @Synchronized
    fun getHistoryMessages(type: Conversation.ConversationType, targetId: String): List<Message> =
        messages.filter { it.conversationType == type && it.targetId == targetId }

    fun setConversationToTop(type: Conversation.ConversationType, targetId: String, isTop: Boolean, callback: ResultCallback<Boolean>?) {
        val conversation = synchronized(this) { conversations[keyOf(type, targetId)] }
        conversation?.isTop = isTop
        callback?.onSuccess(conversation != null)
    }

    fun removeConversation(type: Conversation.ConversationType, targetId: String, callback: ResultCallback<Boolean>?) {
        val removed = synchronized(this) { conversations.remove(keyOf(type, targetId)) }
        callback?.onSuccess(removed != null)
    }

    fun clearMessagesUnreadStatus(type: Conversation.ConversationType, targetId: String, callback: ResultCallback<Boolean>?) {
        val conversation = synchronized(this) { conversations[keyOf(type, targetId)] }
        conversation?.unreadMessageCount = 0
        callback?.onSuccess(conversation != null)
    }

    @Synchronized
    fun joinChatRoom(roomId: String) {
        chatRooms.add(roomId)
    }

    @Synchronized
    fun quitChatRoom(roomId: String) {
        chatRooms.remove(roomId)
    }

    /**
     * What another user sends: the message of type [objectName] with the JSON body [json] arrives
     * from [senderUserId] in the conversation ([type], [targetId]). A registered type is rebuilt from
     * the JSON; any other stays raw (UnknownMessage). The sender's [userInfo], if given, updates the
     * user-info cache. Chat-room messages arrive only in a joined room. Returns the message, or null
     * if nobody is connected or the room is not joined.
     */
    fun receive(type: Conversation.ConversationType, targetId: String, senderUserId: String, objectName: String, json: String, userInfo: UserInfo? = null): Message? {
        synchronized(this) {
            if (currentUserId == null || (type == Conversation.ConversationType.CHATROOM && targetId !in chatRooms)) return null
        }
        userInfo?.let { RongUserInfoManager.getInstance().setUserInfo(it) }
        val content = messageTypes[objectName]?.getConstructor(ByteArray::class.java)?.newInstance(json.toByteArray()) ?: UnknownMessage(json.toByteArray())
        val message = newMessage(type, targetId, senderUserId, Message.MessageDirection.RECEIVE, content, System.currentTimeMillis())
        message.objectName = objectName
        if (type != Conversation.ConversationType.CHATROOM) store(message, true)
        receiveMessageListener?.onReceived(message, 0)
        return message
    }

    private fun newMessage(type: Conversation.ConversationType, targetId: String, senderUserId: String, direction: Message.MessageDirection, content: MessageContent, sentTime: Long): Message {
        val message = Message()
        synchronized(this) { message.messageId = nextMessageId++ }
        message.conversationType = type
        message.targetId = targetId
        message.senderUserId = senderUserId
        message.messageDirection = direction
        message.content = content
        message.objectName = tagOf(content.javaClass)?.value ?: ""
        message.sentTime = sentTime
        return message
    }

    private fun store(message: Message, unread: Boolean) {
        val flag = message.content?.javaClass?.let { tagOf(it)?.flag } ?: 0
        if (flag and MessageTag.ISPERSISTED == 0) return
        synchronized(this) {
            messages.add(message)
            val conversation = conversations.getOrPut(keyOf(message.conversationType, message.targetId)) { Conversation(message.conversationType, message.targetId) }
            if (message.sentTime >= conversation.sentTime) conversation.latestMessage = message
            if (unread && flag and MessageTag.ISCOUNTED == MessageTag.ISCOUNTED) conversation.unreadMessageCount++
        }
        notifyChanged(message)
    }

    private fun notifyChanged(message: Message) {
        messageChangedListeners.forEach { it(message) }
    }

    private fun keyOf(type: Conversation.ConversationType, targetId: String) = "$type:$targetId"

    private fun tagOf(type: Class<*>): MessageTag? = type.getAnnotation(MessageTag::class.java)

    companion object {
        private val instance = RongIMClient()

        @JvmStatic
        fun getInstance(): RongIMClient = instance
    }
}
