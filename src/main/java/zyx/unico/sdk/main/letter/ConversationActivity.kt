package zyx.unico.sdk.main.letter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.LoadImage
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.letter.privatechat.PrivateChatFloatLayerFragment
import zyx.unico.sdk.main.letter.template.CommonTextMessage
import zyx.unico.sdk.sdk.rong.RongIMMessageSender
import zyx.unico.sdk.sdk.rong.conversation.ConversationBase
import zyx.unico.sdk.sdk.rong.conversation.DataChangeType
import zyx.unico.sdk.sdk.rong.conversation.RongConversationManager
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

/**
 * The private chat with one member: the messages of the conversation, each drawn by its registered
 * message template, kept up to date as messages arrive or change, over the peer's chat background and
 * under the float layer of tips; text typed below is sent to the member. Opening it clears the unread
 * count.
 */
class ConversationActivity : PureBaseActivity() {
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }
    private val messages = mutableListOf<Message>()
    private val adapter = MessageAdapter()
    private lateinit var listView: ListView
    private val changedListener: (DataChangeType, ConversationBase) -> Unit = { _, conversation ->
        if (conversation.id == memberId.toString()) Util.runOnUIThread { refresh() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("nickName") ?: memberId.toString()
        setContentView(R.layout.activity_conversation)
        listView = findViewById(R.id.rc_list)
        listView.adapter = adapter
        RongConversationManager.registerConversationChangedListener(changedListener)
        refresh()
        val background = findViewById<ImageView>(R.id.conversationBackground)
        ViewModelProvider(this)[ConversationViewModel::class.java].background.observe(this) { LoadImage.with(background).from(it.first).to(background) }
        val input = findViewById<EditText>(R.id.input)
        ViewUtil.setOnClickCallback(findViewById(R.id.send)) {
            val text = input.text.toString().trim()
            if (text.isEmpty()) return@setOnClickCallback
            RongIMMessageSender.sendTextMessage(Conversation.ConversationType.PRIVATE, memberId, text, noticeMemberIds = null, zqContent = null)
            input.setText("")
        }
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.floatLayer, PrivateChatFloatLayerFragment.newInstance(memberId)).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        RongConversationManager.unRegisterConversationChangedListener(changedListener)
    }

    private fun refresh() {
        messages.clear()
        messages.addAll(RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, memberId.toString()))
        adapter.notifyDataSetChanged()
        listView.setSelection(messages.size - 1)
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, memberId.toString(), null)
    }

    private inner class MessageAdapter : BaseAdapter() {
        override fun getCount() = messages.size

        override fun getItem(position: Int) = messages[position]

        override fun getItemId(position: Int) = messages[position].messageId.toLong()

        @Suppress("UNCHECKED_CAST")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val message = messages[position]
            val content = message.content
            val template = content?.let { RongIM.getInstance().getMessageTemplate(it.javaClass) }
            if (template != null) {
                val view = template.newView(parent.context, parent)
                template.bindView(view, position, UIMessage(message))
                view.setOnClickListener { (template as io.rong.imkit.widget.provider.IContainerItemProvider.MessageProvider<MessageContent>).onItemClick(it, position, content, UIMessage(message)) }
                return view
            }
            return TextView(parent.context).apply {
                text = when (content) {
                    is TextMessage -> content.content
                    is CommonTextMessage -> content.zqContent ?: content.content
                    else -> ""
                }
                textAlignment = if (message.messageDirection == Message.MessageDirection.SEND) View.TEXT_ALIGNMENT_VIEW_END else View.TEXT_ALIGNMENT_VIEW_START
                setPadding(Util.dpToPx(12), Util.dpToPx(8), Util.dpToPx(12), Util.dpToPx(8))
            }
        }
    }

    companion object {
        fun startPrivateChat(context: Context?, memberId: Int?, nickName: String?, source: String = "") {
            if (context == null || memberId == null) return
            context.startActivity(Intent(context, ConversationActivity::class.java)
                .putExtra("memberId", memberId).putExtra("nickName", nickName).putExtra("source", source)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
