/*
 * Checks against a MockWebServer that a customer-service auto reply is asked for at
 * /privateChat/sendCustomerMsg. The first test goes the whole way: the launch config names member
 * 10 as customer service, and a text sent to 10 through RongIMMessageSender leads to the request.
 * The second test starts the helper's wait directly, with one failing and one good reply queued,
 * and expects a request each time the wait is started. Requester.init points requests at the
 * server and runs before anything is sent.
 */
package zyx.unico.sdk.main.letter

import android.os.Looper
import com.jiandanlangman.requester.Requester
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.sdk.rong.RongIMMessageSender

@RunWith(RobolectricTestRunner::class)
class CustomerServiceMessageHelperTest {

    /**
     * Started in the initializer so its url exists for Requester.init, and shut down after each
     * test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun aChargedSendToTheMemberTheLaunchConfigNamesStartsTheAutoReply() {
        // A concurrent queue, because the dispatcher runs on the server's threads while the test
        // polls from its own.
        val paths = ConcurrentLinkedQueue<String>()
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                return MockResponse().setBody(
                    if (request.path == "/version/startInitSys") """{"code":0,"data":{"versionInfoDto":{"versionNo":"0"},"sysAccountConfig":{"customerServiceMemberId":10},"pureBagFlag":0}}"""
                    else """{"code":0}"""
                )
            }
        })
        Requester.init { server.url("/").toString() }
        AppUpdateUtil.launcherCheck()
        // Waits for the config load to report true before sending, so member 10 is already known
        // as customer service.
        await { AppUpdateUtil.loadConfigStatus.value?.takeIf { it } }
        AppUserController.set(SelfUserInfo(id = 5, phone = "13800000000"))
        RongIMClient.getInstance().connect("5", null)
        RongIMMessageSender.sendTextMessage(Conversation.ConversationType.PRIVATE, 10, "hi", noticeMemberIds = null, zqContent = null)
        // Polls up to 2500 times, 10 ms apart (about 25 s), running the main looper each time. It
        // returns as soon as the auto-reply path has been seen.
        repeat(2500) {
            shadowOf(Looper.getMainLooper()).idle()
            if ("/privateChat/sendCustomerMsg" in paths) return
            Thread.sleep(10)
        }
        throw AssertionError("no auto reply asked for: $paths")
    }

    @Test
    fun theAutoReplyIsAskedForAfterTheWaitAndAgainAfterAFailedAsk() {
        Requester.init { server.url("/").toString() }
        // MockWebServer hands out queued replies in order: the first ask fails with code 500 and
        // the second gets code 0.
        server.enqueue(MockResponse().setBody("""{"code":500,"message":"busy"}"""))
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        CustomerServiceMessageHelper.startCustomerServiceRunnable()
        // Waits up to 25 s for the ask that follows the helper's wait.
        assertEquals("/privateChat/sendCustomerMsg", server.takeRequest(25, TimeUnit.SECONDS)?.path)
        answered()
        // Started again after the failed ask; this ask gets the good reply.
        CustomerServiceMessageHelper.startCustomerServiceRunnable()
        assertEquals("/privateChat/sendCustomerMsg", server.takeRequest(25, TimeUnit.SECONDS)?.path)
        answered()
    }

    /** The answer reaches the helper, which ends its wait. */
    private fun answered() = repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
