// Stand-in for RongCloud IMKit's provider types: a provider makes and binds the view of one message
// bubble (MessageProvider) or one conversation row (ConversationProvider).
package io.rong.imkit.widget.provider

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import io.rong.imkit.model.UIConversation
import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.MessageContent

/**
 * A message provider's binding casts the stored content, unchecked, to its type K and hands on
 * both content and message.
 */
interface IContainerItemProvider<T> {
    fun newView(context: Context, group: ViewGroup): View

    fun bindView(view: View, position: Int, data: T)

    abstract class MessageProvider<K : MessageContent> : IContainerItemProvider<UIMessage> {
        abstract fun bindView(view: View, position: Int, content: K, message: UIMessage)

        abstract fun getContentSummary(data: K?): Spannable

        abstract fun onItemClick(view: View, position: Int, content: K, message: UIMessage)

        @Suppress("UNCHECKED_CAST")
        override fun bindView(view: View, position: Int, data: UIMessage) = bindView(view, position, data.message.content as K, data)
    }

    interface ConversationProvider<T : UIConversation> : IContainerItemProvider<T> {
        fun getSummary(data: T): Spannable

        fun getTitle(userId: String): String

        fun getPortraitUri(userId: String): Uri
    }
}
