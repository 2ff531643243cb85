package zyx.unico.sdk.tools

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadFileUtilTest {

    @Test
    fun anEmptyUploadListFailsAtOnceInsteadOfNeverCallingBack() {
        var status: UploadFileUtil.UploadStatus? = null
        assertEquals(-1, UploadFileUtil.uploadFiles(arrayOf()) { s, _, _, _ -> status = s })
        assertEquals(UploadFileUtil.UploadStatus.FAILED, status)
    }
}
