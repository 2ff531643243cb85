package zyx.unico.sdk.sdk.rong.conversation

/**
 * A row of the conversation list: a conversation or a label (a folder of conversations).
 */
abstract class ConversationBase(val id: String)
