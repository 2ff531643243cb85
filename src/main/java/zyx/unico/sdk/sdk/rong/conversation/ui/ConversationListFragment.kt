/*
 * Shows one of RongConversationManager's conversation lists in a ListView; the main list, id "0",
 * has label rows before its conversations. When the view is created it registers a change listener
 * and builds the rows, and each change posts refresh() to the main thread, which rebuilds all
 * rows. Taps and long presses hand the touched row to RongUIManager's behavior listener. The
 * adapter draws label rows as two lines of text and conversation rows through the kit's "private"
 * conversation provider.
 */
package zyx.unico.sdk.sdk.rong.conversation.ui

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIConversation
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imkit.widget.provider.PrivateConversationProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage
import zyx.unico.sdk.R
import zyx.unico.sdk.main.letter.label.LabelManager
import zyx.unico.sdk.sdk.rong.conversation.ConversationBase
import zyx.unico.sdk.sdk.rong.conversation.DataChangeType
import zyx.unico.sdk.sdk.rong.conversation.RongConversationManager
import zyx.unico.sdk.sdk.rong.conversation.bean.Conversation
import zyx.unico.sdk.sdk.rong.conversation.bean.Label
import zyx.unico.sdk.tools.Util

/**
 * One conversation list (RongConversationManager's list ids): the main list starts with its label
 * rows, but for the labels that have none (LabelManager.HIDDEN_LABELS). Rows are drawn by the
 * registered conversation provider and refreshed on each change.
 */
class ConversationListFragment : Fragment() {
    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was made
     * without arguments.
     */
    private val listId get() = requireArguments().getString("listId") ?: "0"
    /**
     * Written only in refresh, on the main thread, and read by the adapter and the click handlers
     * by position.
     */
    private val rows = mutableListOf<ConversationBase>()
    private val adapter = Adapter()
    /**
     * Kept in a field so the same instance can be unregistered; the change type and item are
     * ignored and the whole list is rebuilt.
     */
    private val changedListener: (DataChangeType, ConversationBase) -> Unit = { _, _ -> Util.runOnUIThread { refresh() } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listView = ListView(inflater.context)
        listView.id = R.id.rc_list
        listView.adapter = adapter
        // rows[position] matches the shown row, because refresh calls notifyDataSetChanged right
        // after changing rows.
        listView.setOnItemClickListener { _, view, position, _ ->
            RongUIManager.conversationListBehaviorListener?.onConversationClick(view.context, rows[position])
        }
        listView.setOnItemLongClickListener { _, view, position, _ ->
            RongUIManager.conversationListBehaviorListener?.onConversationLongClick(view.context, rows[position])
            // Consumes the long press so no click follows it.
            true
        }
        return listView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before the first refresh, so a change between the two still triggers a
        // rebuild.
        RongConversationManager.registerConversationChangedListener(changedListener)
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register in onViewCreated, so the listener lives only as long as the
        // view.
        RongConversationManager.unRegisterConversationChangedListener(changedListener)
    }

    private fun refresh() {
        val conversations = RongConversationManager.getConversationList(listId, false, Int.MAX_VALUE, 0L)
        rows.clear()
        // Only the main list "0" shows label rows; a label's own list shows just its
        // conversations.
        if (listId == "0") {
            // A label row appears only when the label is not hidden and a one-item query of its
            // list finds a conversation, so empty folders are left out.
            RongConversationManager.getLabels().filter { label ->
                label.id !in LabelManager.HIDDEN_LABELS && RongConversationManager.getConversationList(label.id, true, 1, 0L).isNotEmpty()
            }.forEach { rows.add(it) }
        }
        // sortedByDescending is stable: top conversations (true) come first, and each group keeps
        // the order the manager returned.
        rows.addAll(conversations.sortedByDescending { it.isTop })
        adapter.notifyDataSetChanged()
    }

    private inner class Adapter : BaseAdapter() {
        /**
         * A getter, so the registered template is looked up on each use, falling back to the kit's
         * own private provider.
         */
        private val provider: IContainerItemProvider.ConversationProvider<UIConversation>
            get() = RongIM.getInstance().getConversationTemplate("private") ?: PrivateConversationProvider()

        override fun getCount() = rows.size

        override fun getItem(position: Int) = rows[position]

        override fun getItemId(position: Int) = position.toLong()

        /**
         * Two types, so ListView recycles TextViews only for labels and provider views only for
         * conversations.
         */
        override fun getViewTypeCount() = 2

        /**
         * 1 for labels, 0 for conversations; both must stay below getViewTypeCount.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is Label) 1 else 0

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = rows[position]
            if (row is Label) {
                // as? makes a new TextView when the recycled view is of another kind.
                val view = convertView as? TextView ?: TextView(parent.context)
                view.text = "${row.name}\n${row.desc}"
                return view
            }
            // Rows hold only Labels and Conversations, so any non-Label row is a Conversation.
            val conversation = row as Conversation
            val view = convertView ?: provider.newView(parent.context, parent)
            // The latest message comes from the IM client for the summary; null when the client
            // has no such conversation.
            val latest = RongIMClient.getInstance().getConversation(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, conversation.id)?.latestMessage
            val content = latest?.content
            // Unread count and timestamp come from the manager's Conversation, and the title from
            // the provider.
            provider.bindView(view, position, UIConversation(conversation.id, provider.getTitle(conversation.id), summary(content), content, conversation.unreadCount, conversation.latestTimestamp))
            return view
        }

        @Suppress("UNCHECKED_CAST")
        private fun summary(content: MessageContent?): CharSequence {
            // No latest message gives an empty summary.
            if (content == null) return ""
            if (content is TextMessage) return content.content
            // Other types use their registered message template's summary; with no template the
            // summary is empty.
            val template = RongIM.getInstance().getMessageTemplate(content.javaClass) as? IContainerItemProvider.MessageProvider<MessageContent>
            return template?.getContentSummary(content) ?: SpannableString("")
        }
    }

    companion object {
        /**
         * The list id travels in the arguments so it survives the fragment being recreated.
         */
        fun newInstance(listId: String): ConversationListFragment =
            ConversationListFragment().apply { arguments = Bundle().apply { putString("listId", listId) } }
    }
}
