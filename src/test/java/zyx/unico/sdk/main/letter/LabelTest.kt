package zyx.unico.sdk.main.letter

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zyx.unico.sdk.bean.AccountSignatureBean
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.bean.personal.StartInitSysBean
import zyx.unico.sdk.main.letter.label.LabelManager
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.sdk.rong.conversation.RongConversationManager
import zyx.unico.sdk.sdk.rong.conversation.UserInfoManager
import zyx.unico.sdk.tools.AppConfigs

/** The conversation labels a male user gets after the IM login, and the senders' info refresh. */
@RunWith(RobolectricTestRunner::class)
class LabelTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    private fun user(id: String, intimacy: Int) = UserInfo(id, "u$id", null).apply { extra = """{"intimacy":$intimacy,"userType":0}""" }

    @Test
    fun initLabelsCloseFriendsAndUnrepliedConversationsAndRefreshesEachSendersInfo() {
        AppUserController.set(SelfUserInfo(id = 1, gender = 1))
        val config = AccountSignatureBean(conversationListVersionMiyou = 1, conversationListVersionUnreply = 1, noReplyMessageSyncTime = 60, notReplyIntimacyScoreLimit = 5)
        AppConfigs.get().setup(StartInitSysBean(sysAccountConfig = config, pureBagFlag = 0, homePageStyle = null, end = null))
        val client = RongIMClient.getInstance()
        client.connect("1", null)
        client.receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"hi"}""", user("7", 0))
        client.receive(Conversation.ConversationType.PRIVATE, "8", "8", "RC:TxtMsg", """{"content":"hi"}""", user("8", 9))
        backend.answers["privateChat/intimacyDeatil"] = """{"code":0,"data":{"intimacyLevel":1}}"""

        LabelManager.init()
        assertEquals(setOf("unReply", "miyou"), await { RongConversationManager.getConversation("7")?.labels?.toSet()?.takeIf { it.size == 2 } })
        assertEquals(false, "unReply" in await { RongConversationManager.getConversation("8")?.labels })

        val refreshed = mutableListOf<String>()
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).addUserInfoUpdatedListener { refreshed.add(it.userId) }
        client.receive(Conversation.ConversationType.PRIVATE, "9", "9", "RC:TxtMsg", """{"content":"hi"}""", user("9", 0))
        assertEquals(listOf("9"), refreshed.distinct())
        LabelManager.unInit()
    }
}
