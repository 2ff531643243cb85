// Stand-in for RongCloud IMKit's UIConversation: a stored conversation as a row draws it.
package io.rong.imkit.model

import io.rong.imlib.model.MessageContent

class UIConversation(
    val conversationTargetId: String?,
    val uiConversationTitle: String,
    val conversationContent: CharSequence,
    val messageContent: MessageContent?,
    val unReadMessageCount: Int,
    val uIConversationTime: Long
)
