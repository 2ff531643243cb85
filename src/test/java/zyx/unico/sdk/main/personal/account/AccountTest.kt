/*
 * Exercises the account layer end to end against a local Backend: login and logout through
 * LoginUtil, the launcher's start-up routing, the gender guard, the heartbeat, and the values
 * AppUserController keeps in memory and in shared preferences. Each test begins with the in-memory
 * user and balance cleared. Each ends by idling the main looper, stopping the server and emptying
 * the activity stack. Most results arrive asynchronously, so tests poll with await, which runs the
 * main looper between tries and fails after 500 attempts. Tests that sign into IM or start the
 * heartbeat stop it and call LabelManager.unInit themselves.
 */
package zyx.unico.sdk.main.personal.account

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.OSSConfigLoader
import zyx.unico.sdk.bean.login.LoginDataBean
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.launcher.LauncherActivity
import zyx.unico.sdk.main.letter.label.LabelManager
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.dialogTexts
import zyx.unico.sdk.main.personal.edit.UserEditAliasActivity
import zyx.unico.sdk.main.personal.settings.main.AccountBindPhoneActivity
import zyx.unico.sdk.sdk.rong.conversation.ConversationBase
import zyx.unico.sdk.sdk.rong.conversation.RongConversationManager
import zyx.unico.sdk.tools.Util

/** The signed-in state: login, logout and its guards, the heartbeat and the user's cached data. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private val backend = Backend()

    @Before
    fun signedOut() {
        // These values live on the controller, not on the test instance, so a value set by an
        // earlier test would otherwise be seen here.
        AppUserController.user.value = null
        AppUserController.userBalance.value = null
    }

    /** What a test left posted runs, so that no value it posted is left pending for the next. */
    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * An alias editor opened without extras serves as the top screen whose started intent shows
     * where a flow leads.
     */
    private fun someScreen() = Robolectric.buildActivity(UserEditAliasActivity::class.java).setup().get()

    /** Starts the app from the launcher; the launch check answers; the launcher is done. */
    private fun launch(config: String = """{"code":0,"data":{"versionInfoDto":{"versionNo":"0"},"sysAccountConfig":{"conversationListVersionMiyou":1},"pureBagFlag":0}}"""): LauncherActivity {
        // The status is set to false before the launcher starts, so a true left by an earlier
        // launch does not carry over.
        AppUpdateUtil.loadConfigStatus.value = false
        backend.answers["version/startInitSys"] = config
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // An empty HttpDNSConfig, parsed from an empty JSON object, is supplied only when the
        // loader has no value yet.
        if (OSSConfigLoader.httpDNSConfig.value == null) OSSConfigLoader.httpDNSConfig.value = Gson().fromJson("{}", OSSConfigLoader.HttpDNSConfig::class.java)
        // Returns once the launcher is finishing; its started intent then tells where the launch
        // led.
        return await { launcher.takeIf { it.isFinishing } }
    }

    @Test
    fun loginSavesTheTokenSetsTheServersUserAndOpensHome() {
        backend.answers["member/selfInfo"] = """{"code":0,"data":{"id":5,"gender":1}}"""
        val top = Robolectric.buildActivity(LoginTypesActivity::class.java).setup().get()
        // Login with id 5 is expected to fetch the server's user with memberId=5 and keep the
        // token "tk".
        LoginUtil.login(LoginDataBean(id = 5, token = "tk"))
        assertEquals("memberId=5", backend.sent("member/selfInfo"))
        // The user is set only once the selfInfo answer has been handled, so the later checks wait
        // for it.
        await { AppUserController.user.value }
        assertTrue(LoginUtil.isLogin())
        assertEquals("tk", LoginUtil.getUToken())
        // The home start is awaited because it follows the asynchronous user fetch; the login
        // screen is then expected to finish.
        assertEquals(IndexActivity::class.java.name, await { shadowOf(top).nextStartedActivity }.component!!.className)
        assertTrue(top.isFinishing)
    }

    @Test
    fun aReturningUserGoesHomeSignedIntoIMAndTheMessagesPageFills() {
        // A stored user with gender 1 makes the launch take the returning-user path to the home.
        AppUserController.set(SelfUserInfo(id = 5, gender = 1))
        val launcher = launch()
        val home = Robolectric.buildActivity(IndexActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // The default launch config carries conversationListVersionMiyou 1, and with it the labels
        // are expected to be exactly "miyou".
        assertEquals(listOf("miyou"), RongConversationManager.getLabels().map { it.id })
        // Tab index 1 is expected to hold the messages list; selecting it builds the list view
        // looked up below.
        home.findViewById<TabLayout>(R.id.indexTabs).getTabAt(1)!!.select()
        // A private text message from member "7" is injected as if the IM client had received it.
        RongIMClient.getInstance().receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"hi"}""")
        // The list view may not exist yet, so the lookup is null-safe and polled until the list
        // has a row.
        val list = await { home.findViewById<ListView>(R.id.rc_list)?.takeIf { it.count > 0 } }
        assertEquals("7", (list.getItemAtPosition(0) as ConversationBase).id)
        // The heartbeat and the labels are stopped so they do not keep running into the next test.
        OnlineHeartbeatHelper.onStop()
        LabelManager.unInit()
    }

    @Test
    fun aLaunchConfigWithoutVersionInfoStillOpensTheLoginScreen() {
        // There is no stored user, and the config has no versionInfoDto or sysAccountConfig; the
        // launch must still end on the login screen.
        val launcher = launch("""{"code":0,"data":{"pureBagFlag":0}}""")
        assertEquals(LoginTypesActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test
    fun aStoredUserWithoutGenderIsLoggedOutAtStartToOneLoginScreen() {
        // Gender 0 counts as no gender, and roomNo 88 is the ID that the later dialog names.
        AppUserController.set(SelfUserInfo(id = 5, gender = 0, roomNo = "88"))
        val launcher = launch()
        val started = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginTypesActivity::class.java.name, started.component!!.className)
        // Only one screen is started, so the logout does not open a second login screen.
        assertNull(shadowOf(launcher).nextStartedActivity)
        // The dialog is shown by the login screen built from the started intent, so the reason
        // travels in that intent.
        Robolectric.buildActivity(LoginTypesActivity::class.java, started).setup()
        assertTrue(await { dialogTexts().firstOrNull { it.contains("ID(88)") } }.startsWith("会话过期"))
        assertFalse(LoginUtil.isLogin())
    }

    @Test
    fun logoutClearsTheSessionAndOpensTheLoginScreen() {
        AppUserController.set(SelfUserInfo(id = 5, gender = 1))
        // The stored copy is written asynchronously; waiting for it makes the logout clear a copy
        // that already exists.
        await { Util.spReadString("data", "userInfo")?.takeIf { it.contains("\"id\":5") } }
        val top = someScreen()
        LoginUtil.logout()
        // The stored user becomes an empty string rather than disappearing, and the token reads
        // back as empty too.
        await { Util.spReadString("data", "userInfo")?.takeIf { it.isEmpty() } }
        assertFalse(LoginUtil.isLogin())
        assertEquals("", LoginUtil.getUToken())
        assertEquals(LoginTypesActivity::class.java.name, shadowOf(top).nextStartedActivity.component!!.className)
        assertTrue(top.isFinishing)
    }

    @Test
    fun aReadOfTheStoredUserJustBeforeTheLogoutDoesNotBringItBack() {
        // Setting the user writes the stored copy; clearing the in-memory value then forces
        // isLogin to read that copy.
        AppUserController.set(SelfUserInfo(id = 5, gender = 1))
        AppUserController.user.value = null
        someScreen()
        // The stored copy is read, to be published later.
        assertTrue(LoginUtil.isLogin())
        LoginUtil.logout()
        // Read at once, as a screen that closes does, and once the main thread has run.
        assertFalse(LoginUtil.isLogin())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(LoginUtil.isLogin())
    }

    @Test
    fun whoLogsBackInFindsTheEarlierChatsAndAnotherUserNone() {
        // Logs in as the given id with a fresh login screen on top, waits until the controller
        // holds that id, and returns the ids of the conversations read right afterwards.
        fun logIn(id: Int): List<String> {
            backend.answers["member/selfInfo"] = """{"code":0,"data":{"id":$id,"gender":1}}"""
            Robolectric.buildActivity(LoginTypesActivity::class.java).setup()
            LoginUtil.login(LoginDataBean(id = id, token = "tk"))
            await { AppUserController.user.value?.takeIf { it.id == id } }
            return RongConversationManager.getConversationList("0", true, 50, 0L).map { it.id }
        }
        logIn(5)
        // The message arrives while user 5 is signed in, so it belongs to that user's chats.
        RongIMClient.getInstance().receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"hi"}""")
        LoginUtil.logout()
        // User 5 finds the chat from "7" again after logging back in, while user 6, logging in
        // afterwards, sees none.
        assertEquals(listOf("7"), logIn(5))
        LoginUtil.logout()
        assertEquals(emptyList<String>(), logIn(6))
        OnlineHeartbeatHelper.onStop()
        LabelManager.unInit()
    }

    @Test
    fun aUserWithoutGenderIsLoggedOutAndTheLoginScreenTellsWhy() {
        AppUserController.set(SelfUserInfo(id = 5, gender = 0, roomNo = "88"))
        val top = someScreen()
        // assertGender returns false for gender 0 and starts the login screen from the current top
        // screen.
        assertFalse(LoginUtil.assertGender())
        Robolectric.buildActivity(LoginTypesActivity::class.java, shadowOf(top).nextStartedActivity).setup()
        assertTrue(await { dialogTexts().firstOrNull { it.contains("ID(88)") } }.startsWith("会话过期"))
    }

    @Test
    fun theHeartbeatReportsTheModeAndFollowsTheServersCall() {
        AppUserController.set(SelfUserInfo(id = 5, gender = 2))
        // The server's clock is a minute behind the device's.
        val behind = System.currentTimeMillis() - 60_000
        // isCalling 1 in the answer is expected to switch the heartbeat mode to T1v1Calling.
        backend.answers["notice/member/reportActive"] = """{"code":0,"requestTime":$behind,"serverTime":$behind,"data":{"isCalling":1}}"""
        OnlineHeartbeatHelper.onStart()
        // The main looper's clock is advanced six seconds, so that work posted with a delay of up
        // to six seconds runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // A user with gender 2 is expected to report with busType=0.
        assertTrue(backend.sent("notice/member/reportActive").contains("busType=0"))
        await { OnlineHeartbeatHelper.heartMode.takeIf { it == HeartbeatMode.T1v1Calling } }
        OnlineHeartbeatHelper.onStop()
    }

    @Test
    fun theUserIsStoredAndReadBack() {
        AppUserController.set(SelfUserInfo(id = 7, gender = 2))
        // The write is awaited before the in-memory value is cleared, so self() can find id 7 only
        // in the stored copy.
        await { Util.spReadString("data", "userInfo")?.takeIf { it.contains("\"id\":7") } }
        AppUserController.user.value = null
        assertEquals(7, AppUserController.self()?.id)
    }

    @Test
    fun aBalanceGainAbove18000RaisesTheRechargeFlags() {
        backend.answers["charge/dataV2"] = """{"code":0,"data":{"balance":"100"}}"""
        AppUserController.requestBalance()
        // The first answer is awaited so that 100 is the balance the next answer is compared with.
        await { AppUserController.userBalance.value }
        // The gain is 18101 − 100 = 18001, which is above 18000, so the flag is expected to be
        // stored as "a".
        backend.answers["charge/dataV2"] = """{"code":0,"data":{"balance":"18101"}}"""
        AppUserController.requestBalance()
        assertEquals("a", await { Util.spReadString("recharge18000gift") })
        // refreshRecharge sets the value to 0, and clearRecharge sets it to null.
        AppUserController.refreshRecharge()
        assertEquals(0, AppUserController.refreshRechargeVal.value)
        AppUserController.clearRecharge()
        assertNull(AppUserController.refreshRechargeVal.value)
    }

    @Test
    fun bindingAPhoneSendsItAndUpdatesTheUser() {
        AppUserController.set(SelfUserInfo(id = 5, gender = 1))
        backend.answers["third/bindPhone"] = """{"code":0,"message":"绑定成功"}"""
        val screen = Robolectric.buildActivity(AccountBindPhoneActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.bindPhoneNumber).setText("13800000000")
        screen.findViewById<EditText>(R.id.bindPhoneCode).setText("1234")
        screen.findViewById<View>(R.id.bindPhoneConfirm).performClick()
        // Both fields are sent form-encoded, in the order phone then smsCode.
        assertEquals("phone=13800000000&smsCode=1234", backend.sent("third/bindPhone"))
        // The answer carries no data, so the phone on the user can only come from what was
        // entered.
        assertEquals("13800000000", await { AppUserController.user.value?.phone })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theAuthBindStatusIsKept() {
        backend.answers["member/checkIdentityVerify"] = """{"code":0,"data":{"realNameStatus":1}}"""
        AppUserController.requestAuthBindStatus()
        // The realNameStatus of 1 from the answer is what userAuthStatus keeps.
        assertEquals(1, await { AppUserController.userAuthStatus.value }.realNameStatus)
    }

    @Test
    fun virtualFriendsShowWhenEnabledOutsidePureMode() {
        // With virtualGirlEnable 1, virtual friends show until pure mode is on; the mode is reset
        // to 0 afterwards for other tests.
        AppUserController.set(SelfUserInfo(id = 5, gender = 1, virtualGirlEnable = 1))
        assertTrue(AppUserController.getDisplayVirtualFriends())
        AppUpdateUtil.updatePureMode(1)
        assertFalse(AppUserController.getDisplayVirtualFriends())
        AppUpdateUtil.updatePureMode(0)
    }
}
