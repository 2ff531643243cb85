/*
 * Each test points Requester at a local MockWebServer through Requester.init and queues that
 * server's answers. It then makes calls and polls the main looper, because callbacks are posted
 * there. The config test instead sends the config fetch through a second MockWebServer used as an
 * HTTPS proxy, and restores the proxy port afterwards.
 */
package zyx.unico.sdk.basic

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendStandIn
import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester
import com.jiandanlangman.requester.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.login.LoginDataBean
import zyx.unico.sdk.main.personal.account.LoginUtil
import java.util.concurrent.TimeUnit

/**
 * The request layer against a local server: ApiService2 and the Requester builder, and the remote
 * config that gives them their host.
 */
@RunWith(RobolectricTestRunner::class)
class RequestLayerTest {

    /**
     * Matches the objects in the data array of the first test's answer.
     */
    data class Friend(val memberId: Int, val nickName: String)

    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    /**
     * Runs the posted main-looper tasks and then checks value, up to 2000 times with 10ms pauses.
     * It returns the first non-null value, or throws if none comes.
     */
    private fun <T> awaitMain(value: () -> T?): T {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun apiCallPostsItsParamsToItsPathAndHandsTheDataToOnSuccessOnTheMainThread() {
        Requester.init { server.url("/").toString() }
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"memberId":7,"nickName":"Ann"}]}"""))
        var result: List<Friend>? = null
        var onMain = false
        getApi2().intimacyFriendList(2, 20, object : ApiRespListener<List<Friend>>() {
            override fun onSuccess(t: List<Friend>) {
                onMain = Looper.myLooper() == Looper.getMainLooper()
                result = t
            }
        })
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /intimacy/friendList", "${request.method} ${request.path}")
        // The form body keeps the arguments' order: page=2, then rows=20.
        assertEquals("page=2&rows=20", request.body.readUtf8())
        assertEquals(listOf(Friend(7, "Ann")), awaitMain { result })
        assertTrue(onMain)
    }

    @Test
    fun aServerCodeAndARefusedConnectionReachOnFailure() {
        val host = server.url("/").toString()
        Requester.init { host }
        server.enqueue(MockResponse().setBody("""{"code":4020,"message":"too many tries"}"""))
        var answered: BaseResponseBean<Any?>? = null
        var failure: Throwable? = null
        // invoke sees the raw envelope. onSuccess throws, so reaching it would fail the test.
        api2.verifyIDCard("Ann", "110101199003070000", null, object : ApiRespListener<Any?>() {
            override fun invoke(response: BaseResponseBean<Any?>) { answered = response }
            override fun onSuccess(t: Any?) = throw AssertionError("code 4020 is no success")
            override fun onFailure(e: Throwable) { failure = e }
        })
        // A nonzero code reaches onFailure as a ServerException that carries the code and the
        // message.
        val serverError = awaitMain { failure } as ServerException
        assertEquals(4020 to "too many tries", serverError.code to serverError.respTip)
        assertEquals(4020, answered?.code)

        // With the server gone, the connection is refused. The failure is then some other error,
        // not a ServerException.
        server.shutdown()
        // Cleared so that awaitMain waits for the second call's failure rather than returning the
        // first.
        failure = null
        api2.chargeDataV2(object : ApiRespListener<Any?>() {
            override fun onFailure(e: Throwable) { failure = e }
        })
        assertFalse(awaitMain { failure } is ServerException)
    }

    @Test
    fun afterLoginEveryRequestCarriesTheUsersToken() {
        Requester.init { server.url("/").toString() }
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"id":5,"gender":0}}"""))
        // Login fetches selfInfo, and that request already carries the token in its header.
        LoginUtil.login(LoginDataBean(id = 5, token = "tk"))
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/member/selfInfo" to "tk", request.path to request.getHeader("token"))
    }

    @Test
    fun builderPostsItsParamsAndHandsBackTheParsedEnvelope() {
        Requester.init { server.url("/").toString() }
        server.enqueue(MockResponse().setBody("""{"code":20007,"message":"free chats used up"}"""))
        var response: Response<BaseResponseBean<*>>? = null
        Requester.request("privateChat/privateDeduction").method(POST)
            .addParam("chatMemberId").value(5)
            .addParam("localPath").value(null)
            .addParam("content").value("a b")
            .responseAsync { response = it }
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /privateChat/privateDeduction", "${request.method} ${request.path}")
        // The null localPath is left out of the body, and the space in content is sent as "+".
        assertEquals("chatMemberId=5&content=a+b", request.body.readUtf8())
        val answer = awaitMain { response }
        // The transport reports no error even though the code is nonzero; code and message come
        // back in parsedData.
        assertEquals(ErrorCode.NO_ERROR, answer.requestErrorCode)
        assertEquals(20007 to "free chats used up", answer.parsedData.code to answer.parsedData.message)
    }

    @Test
    fun configLoaderSetsTheRoutingAfterARetryAndFallsBackWithoutAConfig() {
        // App's own load at start (nothing answers its fetch) may not have ended yet; a post left
        // by an earlier test's App, whose main looper was reset, would block every post.
        shadowOf(Looper.getMainLooper()).idle()
        // LiveData.postValue only posts a dispatch when its private pending value is NOT_SET.
        // Putting NOT_SET back lets the next post go through.
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        pending.set(OSSConfigLoader.httpDNSConfig, LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        // Cleared so awaitMain only accepts a config set by this load.
        OSSConfigLoader.httpDNSConfig.value = null
        // The config comes over HTTPS: this proxy opens each tunnel and ends its TLS under the
        // backend stand-in's key, which the tests' trust store names.
        val proxy = MockWebServer().apply { useHttps(BackendStandIn.tls.socketFactory, true); start() }
        // The old port is kept and put back in the finally block.
        val proxyPort = System.getProperty("https.proxyPort")
        System.setProperty("https.proxyPort", proxy.port.toString())
        try {
            // Queued in the order they are taken: a tunnel upgraded to TLS, then a 500 that drops
            // the connection. After that come a second tunnel and the config body, so the config
            // only arrives on the retry.
            proxy.enqueue(MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END))
            proxy.enqueue(MockResponse().setResponseCode(500).setSocketPolicy(SocketPolicy.DISCONNECT_AT_END))
            proxy.enqueue(MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END))
            proxy.enqueue(MockResponse().setBody("""{"apiPro":"http://127.0.0.1:1/pro/","apiTest":"http://127.0.0.1:1/test/"}"""))
            OSSConfigLoader.loadConfig(2)
            // The App's own load at start may still end in the built-in config meanwhile.
            awaitMain { OSSConfigLoader.httpDNSConfig.value?.let { Constants.routing }?.takeIf { it == "http://127.0.0.1:1/pro/" } }
            // takeRequest returns requests in arrival order: first the CONNECT, then the config
            // GET.
            assertEquals("CONNECT config-store.example:443 HTTP/1.1", proxy.takeRequest().requestLine)
            assertEquals("GET /config/config_4 HTTP/1.1", proxy.takeRequest().requestLine)

            // With the proxy shut down the fetch fails, and loadConfig falls back to the built-in
            // routing.
            proxy.shutdown()
            OSSConfigLoader.httpDNSConfig.value = null
            OSSConfigLoader.loadConfig(2)
            assertEquals("https://api.service-one.example/", awaitMain { OSSConfigLoader.httpDNSConfig.value?.let { Constants.routing } })
        } finally {
            System.setProperty("https.proxyPort", proxyPort)
        }
    }
}
