package zyx.unico.sdk.tools

import backend.BackendStandIn
import java.io.Closeable
import java.io.File
import java.net.ServerSocket
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zyx.unico.sdk.bean.AccountSignatureBean
import zyx.unico.sdk.bean.personal.StartInitSysBean
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await

/**
 * Points the config's UFile account at the backend stand-in, started on a free port and named as
 * the HTTPS proxy; it stores each upload in [store].
 */
fun uploadsToAStandIn(store: File): Closeable {
    val port = ServerSocket(0).use { it.localPort }
    System.setProperty("https.proxyPort", "$port")
    AppConfigs.get().setup(StartInitSysBean(sysAccountConfig = AccountSignatureBean(ucAccountBean =
        AccountSignatureBean.UCloudAccount("key", "secret", "local", "stand-in.test", "uploads")), pureBagFlag = 0, homePageStyle = null, end = null))
    return BackendStandIn.start(port, store)
}

@RunWith(RobolectricTestRunner::class)
class UploadFileUtilTest {

    @Test
    fun anEmptyUploadListFailsAtOnceInsteadOfNeverCallingBack() {
        var status: UploadFileUtil.UploadStatus? = null
        assertEquals(-1, UploadFileUtil.uploadFiles(arrayOf()) { s, _, _, _ -> status = s })
        assertEquals(UploadFileUtil.UploadStatus.FAILED, status)
    }

    @Test
    fun aFileIsUploadedToTheConfiguredBucketAndItsRecordSaved() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val standIn = uploadsToAStandIn(File(dir, "store"))
        val backend = Backend()
        val file = File(dir, "a.png").apply { writeText("picture") }
        var result: Pair<UploadFileUtil.UploadStatus, String>? = null
        UploadFileUtil.uploadFile(file.absolutePath) { s, _, _, url -> if (s != UploadFileUtil.UploadStatus.UPLOADING) result = s to url }
        val (status, url) = await { result }
        assertEquals(UploadFileUtil.UploadStatus.SUCCESS, status)
        assertEquals("url=" + URLEncoder.encode(url, "UTF-8"), backend.sent("uFile/saveUploadRecord"))
        assertEquals("picture", File(dir, "store/" + url.substringAfterLast('/')).readText())
        standIn.close()
        backend.stop()
    }
}
