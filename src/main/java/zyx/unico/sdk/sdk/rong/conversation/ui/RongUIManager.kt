/*
 * Holds the single app-wide handler that ConversationListFragment calls when a row is tapped or
 * long-pressed; with none set, those gestures do nothing.
 */
package zyx.unico.sdk.sdk.rong.conversation.ui

import android.content.Context
import zyx.unico.sdk.sdk.rong.conversation.ConversationBase

/**
 * What the conversation lists do when a row is clicked or long-pressed.
 */
object RongUIManager {
    interface ConversationListBehaviorListener {
        fun onConversationClick(context: Context, conversation: ConversationBase)

        fun onConversationLongClick(context: Context, conversation: ConversationBase)
    }

    /**
     * Readable within the module but set only through setConversationListBehaviorListener; passing
     * null clears it.
     */
    internal var conversationListBehaviorListener: ConversationListBehaviorListener? = null
        private set

    fun setConversationListBehaviorListener(listener: ConversationListBehaviorListener?) {
        conversationListBehaviorListener = listener
    }
}
