// Stand-in for RongCloud IMKit's UIMessage: a stored message as a bubble draws it.
package io.rong.imkit.model

import io.rong.imlib.model.Message

class UIMessage(val message: Message) {
    val messageId: Int get() = message.messageId
    val messageDirection: Message.MessageDirection get() = message.messageDirection
}
