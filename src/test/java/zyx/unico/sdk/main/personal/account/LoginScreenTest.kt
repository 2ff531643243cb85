/*
 * Builds the login screen against a local Backend and checks its dialogs, its endless background
 * list and the one-key login flow. Requests are read through Backend.sent, and dialog buttons are
 * clicked by their text. The one-key tests rely on the phone-number helper handing the screen a
 * token, and only its "token=" prefix is checked.
 */
package zyx.unico.sdk.main.personal.account

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import zyx.unico.sdk.R
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesV3Util
import zyx.unico.sdk.main.personal.account.login.phone.OneKeyLoginHelper
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.tools.Util

/** The login screen: its background, the age-18 warning and the one-key login. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    private fun loginScreen() = Robolectric.buildActivity(LoginTypesActivity::class.java).setup().get()

    @Test
    fun declining18LeavesTheApp() {
        val screen = loginScreen()
        // The newest shown dialog with a cancel view is taken as the age-18 warning; cancelling it
        // finishes the screen.
        ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.cancel) != null }.findViewById<View>(R.id.cancel).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theBackgroundIsEndlessAtTheImagesRatio() {
        val adapter = loginScreen().findViewById<RecyclerView>(R.id.loginBackground).adapter!!
        // Int.MAX_VALUE items let the background scroll without end; binding position 12345 checks
        // an item far from the start.
        assertEquals(Int.MAX_VALUE, adapter.itemCount)
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.bindViewHolder(holder, 12345)
        // The height is 5097 × screen width ÷ 720 in integer arithmetic: a 1080-pixel width gives
        // 5504760 ÷ 720 = 7645.5, which truncates to 7645.
        assertEquals(5097 * Util.screenWidth / 720, holder.itemView.findViewById<ImageView>(R.id.backgroundImage).layoutParams.height)
    }

    @Test
    fun theOneKeyPageIsSetUp() {
        val helper = PhoneNumberAuthHelper.getInstance(RuntimeEnvironment.getApplication(), null)
        // bind fills the helper's UI config, which the test reads back by key.
        OneKeyLoginHelper.bind(helper)
        assertEquals("本机号码一键登录", helper.uiConfig!!.values["logBtnText"])
        assertEquals(false, helper.uiConfig!!.values["privacyState"])
    }

    @Test
    fun oneKeyLoginSendsTheCarrierTokenAndAFrozenAccountCanBeReactivated() {
        // Code 4022 is expected to raise a dialog offering reactivation. Clicking it sends the
        // same token again with reactive=1 appended.
        backend.answers["login/oneKeyLogin"] = """{"code":4022,"message":"账号已冻结"}"""
        loginScreen().findViewById<View>(R.id.oneKeyLogin).performClick()
        val token = backend.sent("login/oneKeyLogin")
        assertTrue(token.startsWith("token="))
        clickDialogText("重新激活")
        assertEquals("$token&reactive=1", backend.sent("login/oneKeyLogin"))
    }

    @Test
    fun a4004AnswerIsPostedAsTheLoginEvent() {
        backend.answers["login/oneKeyLogin"] = """{"code":4004,"message":"账号已封禁"}"""
        loginScreen().findViewById<View>(R.id.oneKeyLogin).performClick()
        // The 4004 answer's message is expected to be posted on loginType4004Event.
        await { LoginTypesV3Util.loginType4004Event.value?.takeIf { it == "账号已封禁" } }
    }

    @Test
    fun aThirdPartyAvatarThatCannotBeFetchedGivesNoAddress() {
        var url: String? = null
        // Port 1 on the loopback address serves as an address that cannot be fetched, so the
        // callback is expected to get an empty string.
        LoginTypesV3Util.requireUploadAvatar("http://127.0.0.1:1/a.jpg") { url = it }
        assertEquals("", await { url })
    }
}
