/*
 * Checks the conversation list screen with two private conversations, from peers "7" and "8",
 * where "7" carries the label "unReply". The main list (labelId "0") must show a Label row in
 * place of "7", followed by "8", and a click on a row must reach the behaviour listener set on
 * RongUIManager. A second screen opened for labelId "unReply" must list just "7". The listener is
 * set before either activity is built, and both activities are destroyed at the end.
 */
package zyx.unico.sdk.sdk.rong.conversation

import android.content.Context
import android.content.Intent
import android.widget.ListView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zyx.unico.sdk.R
import zyx.unico.sdk.sdk.rong.conversation.bean.Label
import zyx.unico.sdk.sdk.rong.conversation.ui.ConversationListActivity
import zyx.unico.sdk.sdk.rong.conversation.ui.RongUIManager

@RunWith(RobolectricTestRunner::class)
class ConversationListTest {

    @Test
    fun mainListFoldsLabelledConversationsUnderTheLabelRowAndHandsClicksToTheBehaviourListener() {
        val client = RongIMClient.getInstance()
        // Connects as user "2"; each received text message then yields one private conversation,
        // with target "7" or "8".
        client.connect("2", null)
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"hi"}""")
        client.receive(Conversation.ConversationType.PRIVATE, "8", "8", "RC:TxtMsg", """{"content":"hello"}""")
        // The label is created first, then conversation "7" is tagged with it.
        RongConversationManager.createLabel("unReply", "未回复消息", "", "")
        RongConversationManager.addConversationLabel("7", "unReply")
        val clicked = mutableListOf<String>()
        RongUIManager.setConversationListBehaviorListener(object : RongUIManager.ConversationListBehaviorListener {
            override fun onConversationClick(context: Context, conversation: ConversationBase) { clicked.add(conversation.id) }
            override fun onConversationLongClick(context: Context, conversation: ConversationBase) {}
        })

        val mainController = Robolectric.buildActivity(ConversationListActivity::class.java, Intent().putExtra("labelId", "0")).setup()
        val main = mainController.get()
        val list = main.findViewById<ListView>(R.id.rc_list)
        // The Label row stands first and "8" follows; "7" does not appear, as it is folded under
        // the label row.
        assertEquals(listOf("unReply", "8"), (0 until list.count).map { (list.getItemAtPosition(it) as ConversationBase).id })
        assertEquals(true, list.getItemAtPosition(0) is Label)
        // Row 1 is conversation "8", so clicking it should leave clicked holding just "8".
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)

        val labelController = Robolectric.buildActivity(ConversationListActivity::class.java, Intent().putExtra("labelId", "unReply")).setup()
        val label = labelController.get()
        val labelList = label.findViewById<ListView>(R.id.rc_list)
        assertEquals(listOf("7"), (0 until labelList.count).map { (labelList.getItemAtPosition(it) as ConversationBase).id })
        assertEquals(listOf("8"), clicked)
        // The label screen was built last and is destroyed first.
        labelController.destroy()
        mainController.destroy()
    }
}
