package zyx.unico.sdk.sdk.rong.conversation.bean

import zyx.unico.sdk.sdk.rong.conversation.ConversationBase

/**
 * A label: the folder row of the conversations that carry it.
 */
class Label(id: String, val name: String, val iconUrl: String, val desc: String) : ConversationBase(id) {
    override fun toString() = "Label(id=$id, name=$name)"
}
