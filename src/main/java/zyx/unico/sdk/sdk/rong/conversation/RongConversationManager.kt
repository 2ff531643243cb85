package zyx.unico.sdk.sdk.rong.conversation

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import java.util.concurrent.CopyOnWriteArrayList
import zyx.unico.sdk.sdk.rong.conversation.bean.Conversation
import zyx.unico.sdk.sdk.rong.conversation.bean.Label
import zyx.unico.sdk.main.letter.label.LabelManager
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.db.AppDatabaseHelper
import io.rong.imlib.model.Conversation as RongConversation

/**
 * The private conversations of the IM store with the labels (folders) put on them. A list id is
 * "0" for the main list (conversations with no label of LabelManager.EXCLUDE_LABELS), "1" for the
 * close friends (label "miyou"), or a label id for that label's conversations. Only a label that
 * has been created can be put on a conversation.
 */
object RongConversationManager {
    private val labels = linkedMapOf<String, Label>()
    private val conversationLabels = hashMapOf<String, MutableSet<String>>()
    private val knownIds = hashSetOf<String>()
    private val listeners = CopyOnWriteArrayList<(DataChangeType, ConversationBase) -> Unit>()
    private val client get() = RongIMClient.getInstance()

    init {
        client.addOnMessageChangedListener { message ->
            if (message.conversationType != RongConversation.ConversationType.PRIVATE) return@addOnMessageChangedListener
            val conversation = getConversation(message.targetId) ?: return@addOnMessageChangedListener
            notify(if (synchronized(this) { knownIds.add(message.targetId) }) DataChangeType.ADDED else DataChangeType.UPDATE, conversation)
        }
    }

    fun registerConversationChangedListener(listener: (DataChangeType, ConversationBase) -> Unit) {
        listeners.add(listener)
    }

    fun unRegisterConversationChangedListener(listener: (DataChangeType, ConversationBase) -> Unit) {
        listeners.remove(listener)
    }

    fun createLabel(id: String, name: String, iconUrl: String, desc: String) {
        synchronized(this) { labels[id] = Label(id, name, iconUrl, desc) }
    }

    fun deleteLabel(id: String) {
        synchronized(this) {
            labels.remove(id)
            conversationLabels.values.forEach { it.remove(id) }
        }
    }

    fun getLabels(): List<Label> = synchronized(this) { labels.values.toList() }

    fun addConversationLabel(conversationId: String, labelId: String) {
        if (synchronized(this) { labelId in labels && conversationLabels.getOrPut(conversationId) { mutableSetOf() }.add(labelId) }) update(conversationId)
    }

    fun removeConversationLabel(conversationId: String, labelId: String) {
        if (synchronized(this) { conversationLabels[conversationId]?.remove(labelId) == true }) update(conversationId)
    }

    fun getConversation(id: String): Conversation? = client.getConversation(RongConversation.ConversationType.PRIVATE, id)?.let { convert(it) }

    /**
     * At most [count] conversations of the list [listId], newest first, older than [timestamp]
     * (0: from the newest). [includeLabelled] keeps, in the main list, the conversations folded
     * into labels too.
     */
    fun getConversationList(listId: String, includeLabelled: Boolean, count: Int, timestamp: Long): List<Conversation> =
        client.getConversationList()
            .filter { it.conversationType == RongConversation.ConversationType.PRIVATE && (timestamp == 0L || it.sentTime < timestamp) }
            .map { convert(it) }
            .filter { conversation ->
                val carried = conversation.labels.orEmpty()
                when (listId) {
                    "0" -> includeLabelled || carried.none { it in LabelManager.EXCLUDE_LABELS }
                    "1" -> LabelManager.LABEL_ID_MI_YOU in carried
                    else -> listId in carried
                }
            }
            .sortedByDescending { it.latestTimestamp }
            .take(count)

    /** The same list, handed to [callback] on a worker thread. */
    fun getConversationList(listId: String, includeLabelled: Boolean, count: Int, timestamp: Long, callback: (List<Conversation>) -> Unit) {
        Util.runOnWorkThread { callback(getConversationList(listId, includeLabelled, count, timestamp)) }
    }

    /** A pin by hand: the conversation's pin is also recorded as the user's own. */
    fun setTop(id: String, isTop: Boolean) {
        client.setConversationToTop(RongConversation.ConversationType.PRIVATE, id, isTop, null)
        if (isTop) AppDatabaseHelper.getInstance().addTopMessageId(id) else AppDatabaseHelper.getInstance().delTopMessageId(id)
        update(id)
    }

    fun removeConversation(id: String) {
        val conversation = getConversation(id) ?: return
        client.removeConversation(RongConversation.ConversationType.PRIVATE, id, null)
        synchronized(this) { knownIds.remove(id) }
        notify(DataChangeType.REMOVED, conversation)
    }

    fun clearConversationUnreadCount(id: String) {
        client.clearMessagesUnreadStatus(RongConversation.ConversationType.PRIVATE, id, null)
        update(id)
    }

    fun clearAllConversationUnreadCount(labelId: String) {
        getConversationList(labelId, true, Int.MAX_VALUE, 0L).forEach { clearConversationUnreadCount(it.id) }
    }

    private fun update(id: String) {
        getConversation(id)?.let { notify(DataChangeType.UPDATE, it) }
    }

    private fun notify(type: DataChangeType, conversation: ConversationBase) {
        listeners.forEach { it(type, conversation) }
    }

    private fun convert(conversation: RongConversation): Conversation = Conversation(
        conversation.targetId,
        conversation.sentTime,
        if (conversation.latestMessage?.messageDirection == Message.MessageDirection.SEND) 2 else 1,
        synchronized(this) { conversationLabels[conversation.targetId]?.toSet() },
        conversation.isTop,
        conversation.unreadMessageCount
    )
}
