// Stand-in for RongCloud IMKit's RongIM (no registry serves it): the kit's entry point. It hands
// message work to the local store (RongIMClient) and keeps the registered message and conversation
// providers (the bubbles and rows that the app draws) for the screens that draw them.
package io.rong.imkit

import io.rong.imkit.model.ConversationProviderTag
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imkit.model.UIConversation

/**
 * Hands each message and conversation call to the in-memory RongIMClient store, and keeps
 * registered providers in maps keyed by the type named in each provider's tag annotation, one
 * provider per key, so a later registration replaces the earlier.
 */
class RongIM private constructor() {
    private val client get() = RongIMClient.getInstance()
    private val messageTemplates = hashMapOf<Class<*>, IContainerItemProvider.MessageProvider<*>>()
    private val conversationTemplates = hashMapOf<String, IContainerItemProvider.ConversationProvider<UIConversation>>()

    fun registerMessageTemplate(provider: IContainerItemProvider.MessageProvider<*>) {
        messageTemplates[provider.javaClass.getAnnotation(ProviderTag::class.java).messageContent.java] = provider
    }

    fun getMessageTemplate(type: Class<out MessageContent>): IContainerItemProvider.MessageProvider<*>? = messageTemplates[type]

    fun registerConversationTemplate(provider: IContainerItemProvider.ConversationProvider<UIConversation>) {
        conversationTemplates[provider.javaClass.getAnnotation(ConversationProviderTag::class.java).conversationType] = provider
    }

    fun getConversationTemplate(conversationType: String): IContainerItemProvider.ConversationProvider<UIConversation>? = conversationTemplates[conversationType]

    fun insertOutgoingMessage(type: Conversation.ConversationType, targetId: String, sentStatus: Message.SentStatus, content: MessageContent, callback: RongIMClient.ResultCallback<Message>?) =
        client.insertOutgoingMessage(type, targetId, sentStatus, content, callback)

    fun insertIncomingMessage(type: Conversation.ConversationType, targetId: String, senderUserId: String, receivedStatus: Message.ReceivedStatus, content: MessageContent, sentTime: Long, callback: RongIMClient.ResultCallback<Message>?) =
        client.insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, sentTime, callback)

    fun setMessageSentStatus(message: Message, callback: RongIMClient.ResultCallback<Boolean>?) = client.setMessageSentStatus(message, callback)

    fun setConversationToTop(type: Conversation.ConversationType, targetId: String, isTop: Boolean, callback: RongIMClient.ResultCallback<Boolean>?) =
        client.setConversationToTop(type, targetId, isTop, callback)

    fun deleteMessages(messageIds: IntArray, callback: RongIMClient.ResultCallback<Boolean>?) = client.deleteMessages(messageIds, callback)

    companion object {
        private val instance = RongIM()

        @JvmStatic
        fun getInstance(): RongIM = instance
    }
}
