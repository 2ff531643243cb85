/*
 * Checks the conversation labels for a signed-in male user under Robolectric, with the IM client
 * delivering messages in-process and Backend answering HTTP paths. Each test sets the user and the
 * account config before it connects the client and calls LabelManager.init. Messages received
 * after init check labelling on arrival. Messages received before init check how init labels
 * conversations that already exist. Labels are read back from RongConversationManager, rows from
 * the ListView that MessageListFragment fills, and pins from the client and AppDatabaseHelper.
 * Every test that calls init also calls unInit, because LabelManager is reached statically rather
 * than through an instance the test owns.
 */
package zyx.unico.sdk.main.letter

import android.app.Activity
import android.content.ContentValues
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.AccountSignatureBean
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.bean.personal.StartInitSysBean
import zyx.unico.sdk.main.letter.conversationlist.MessageListFragment
import zyx.unico.sdk.main.letter.label.LabelManager
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.sdk.rong.conversation.ConversationBase
import zyx.unico.sdk.sdk.rong.conversation.RongConversationManager
import zyx.unico.sdk.sdk.rong.conversation.UserInfoManager
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.db.AppDatabaseHelper

/**
 * The conversation labels a male user gets after the IM login, and the senders' info refresh; the
 * list the labels shape, and the pins set from it.
 */
@RunWith(RobolectricTestRunner::class)
class LabelTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    /**
     * Builds the sender info that receive attaches to a message, with the intimacy and userType
     * packed as JSON into extra; for example, user("18", 9) gives the name "u18" and extra
     * {"intimacy":9,"userType":0}.
     */
    private fun user(id: String, intimacy: Int) = UserInfo(id, "u$id", null).apply { extra = """{"intimacy":$intimacy,"userType":0}""" }

    /** The messages page's conversation list, as the home shows it. */
    private fun messageList(): ListView {
        // A bare AppCompatActivity hosts the fragment, so no other home screen code runs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so rc_list exists when findViewById runs
        // on the next step; a plain commit would leave it absent until the looper ran.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageListFragment()).commitNow()
        return activity.findViewById(R.id.rc_list)
    }

    /**
     * Casts every adapter item to ConversationBase, so a row of any other item type would throw
     * ClassCastException instead of being skipped.
     */
    private fun ids(list: ListView) = (0 until list.count).map { (list.getItemAtPosition(it) as ConversationBase).id }

    @Test
    fun withTheUnrepliedListOffEveryConversationStaysInTheMainListAndCloseFriendsHaveNoRow() {
        AppUserController.set(SelfUserInfo(id = 2, gender = 1))
        // Turns the close friends list on and the unreplied list off, with an intimacy limit of 5;
        // only sender 18, at intimacy 9, has its label checked, and it is expected to be exactly
        // "miyou".
        val config = AccountSignatureBean(conversationListVersionMiyou = 1, conversationListVersionUnreply = 0, notReplyIntimacyScoreLimit = 5)
        AppConfigs.get().setup(StartInitSysBean(sysAccountConfig = config, pureBagFlag = 0, homePageStyle = null, end = null))
        val client = RongIMClient.getInstance()
        client.connect("2", null)
        // Init runs before the messages arrive, so the labels here come from handling new
        // messages.
        LabelManager.init()
        client.receive(Conversation.ConversationType.PRIVATE, "17", "17", "RC:TxtMsg", """{"content":"hi"}""", user("17", 0))
        client.receive(Conversation.ConversationType.PRIVATE, "18", "18", "RC:TxtMsg", """{"content":"hi"}""", user("18", 9))
        assertEquals(listOf("miyou"), RongConversationManager.getConversation("18")?.labels?.toList())
        // The ids are sorted because only membership matters: both senders keep a row in the main
        // list, whatever order the list uses.
        assertEquals(listOf("17", "18"), ids(messageList()).sorted())
        LabelManager.unInit()
    }

    @Test
    fun withCloseFriendsOffInitAsksNoConversationsIntimacy() {
        AppUserController.set(SelfUserInfo(id = 4, gender = 1))
        // Both list versions are 0, so the close friends list is off.
        val config = AccountSignatureBean(conversationListVersionMiyou = 0, conversationListVersionUnreply = 0)
        AppConfigs.get().setup(StartInitSysBean(sysAccountConfig = config, pureBagFlag = 0, homePageStyle = null, end = null))
        val client = RongIMClient.getInstance()
        client.connect("4", null)
        // The message arrives before init, and an intimacy answer is ready, so any request that
        // init made would be answered rather than failing; the assertion checks only that none was
        // made.
        client.receive(Conversation.ConversationType.PRIVATE, "37", "37", "RC:TxtMsg", """{"content":"hi"}""")
        backend.answers["privateChat/intimacyDeatil"] = """{"code":0,"data":{"intimacyLevel":1}}"""
        LabelManager.init()
        // runCatching turns a failing sent into null, so the assertion passes whether sent throws
        // or returns null for a path that was never requested.
        assertNull(runCatching { backend.sent("privateChat/intimacyDeatil") }.getOrNull())
        LabelManager.unInit()
    }

    @Test
    fun aConversationPinnedFromTheListStaysPinnedWhenOpenedUnlikeASuperFateOne() {
        val client = RongIMClient.getInstance()
        client.connect("3", null)
        client.receive(Conversation.ConversationType.PRIVATE, "27", "27", "RC:TxtMsg", """{"content":"hi"}""")
        // Writes a super_fate row for member 27 straight into the app database, so the pin set
        // from the list is checked against a conversation that also carries that mark.
        AppDatabaseHelper.getInstance().writableDatabase.insert("super_fate", null, ContentValues().apply { put("member_id", "27") })
        val list = messageList()
        // Passes a view of row 0 built afresh with getView, since position 0 is the only
        // conversation and no layout pass has created child views.
        list.onItemLongClickListener.onItemLongClick(list, list.adapter.getView(0, null, list), 0, 0)
        clickDialogText("置顶")
        // The item click only records the launch; the chat is then built from that recorded
        // intent, so its opening code runs before isTop is read.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(list.context as Activity).nextStartedActivity).setup()
        assertEquals(true, client.getConversation(Conversation.ConversationType.PRIVATE, "27")!!.isTop)
        list.onItemLongClickListener.onItemLongClick(list, list.adapter.getView(0, null, list), 0, 0)
        clickDialogText("取消置顶")
        // After the unpin, the app database's own pin record for 27 is expected to be empty as
        // well as the client's flag.
        assertEquals(false, AppDatabaseHelper.getInstance().isTopNotEmpty("27"))
    }

    @Test
    fun initLabelsCloseFriendsAndUnrepliedConversationsAndRefreshesEachSendersInfo() {
        AppUserController.set(SelfUserInfo(id = 1, gender = 1))
        // Both lists are on, with an unreplied sync time of 60 and an intimacy limit of 5.
        val config = AccountSignatureBean(conversationListVersionMiyou = 1, conversationListVersionUnreply = 1, noReplyMessageSyncTime = 60, notReplyIntimacyScoreLimit = 5)
        AppConfigs.get().setup(StartInitSysBean(sysAccountConfig = config, pureBagFlag = 0, homePageStyle = null, end = null))
        val client = RongIMClient.getInstance()
        client.connect("1", null)
        // Senders 7 and 8 arrive before init, so these labels come from init going over the
        // existing conversations.
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"hi"}""", user("7", 0))
        client.receive(Conversation.ConversationType.PRIVATE, "8", "8", "RC:TxtMsg", """{"content":"hi"}""", user("8", 9))
        // The intimacy detail answer (level 1) is ready before init, so any intimacy request that
        // init makes gets a reply.
        backend.answers["privateChat/intimacyDeatil"] = """{"code":0,"data":{"intimacyLevel":1}}"""

        LabelManager.init()
        // Labels are set asynchronously; takeIf on a size of 2 keeps waiting until both labels are
        // present, instead of returning as soon as the first one lands.
        assertEquals(setOf("unReply", "miyou"), await { RongConversationManager.getConversation("7")?.labels?.toSet()?.takeIf { it.size == 2 } })
        // Sender 8, with intimacy 9 above the limit of 5, is expected not to carry "unReply"; the
        // await only waits for its label list to be non-null.
        assertEquals(false, "unReply" in await { RongConversationManager.getConversation("8")?.labels })

        val refreshed = mutableListOf<String>()
        // The listener is registered after the labels are settled, so it records only the
        // refreshes caused by sender 9's message.
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).addUserInfoUpdatedListener { refreshed.add(it.userId) }
        client.receive(Conversation.ConversationType.PRIVATE, "9", "9", "RC:TxtMsg", """{"content":"hi"}""", user("9", 0))
        // distinct lets repeated refreshes of the same user pass; only which users were refreshed
        // is checked, not how often.
        assertEquals(listOf("9"), refreshed.distinct())
        LabelManager.unInit()
    }
}
