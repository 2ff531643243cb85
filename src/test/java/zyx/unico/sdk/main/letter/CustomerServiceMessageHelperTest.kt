package zyx.unico.sdk.main.letter

import android.os.Looper
import com.jiandanlangman.requester.Requester
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomerServiceMessageHelperTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theAutoReplyIsAskedForAfterTheWaitAndAgainAfterAFailedAsk() {
        Requester.init { server.url("/").toString() }
        server.enqueue(MockResponse().setBody("""{"code":500,"message":"busy"}"""))
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        CustomerServiceMessageHelper.startCustomerServiceRunnable()
        assertEquals("/privateChat/sendCustomerMsg", server.takeRequest(25, TimeUnit.SECONDS)?.path)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        CustomerServiceMessageHelper.startCustomerServiceRunnable()
        assertEquals("/privateChat/sendCustomerMsg", server.takeRequest(25, TimeUnit.SECONDS)?.path)
    }
}
