/*
 * Exercises several tool helpers under Robolectric: an inline HTML image loaded at a requested
 * size, a bitmap written to a file by Compress, H5 page addresses built from the configured host,
 * a FaceUnity pack whose libraries cannot load, and the status texts of AuthStatusUtil. Each test
 * builds its own inputs, files going to the app cache dir.
 */
package zyx.unico.sdk.tools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.faceunity.FURenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.basic.Compress
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.bean.AccountSignatureBean
import zyx.unico.sdk.bean.personal.StartInitSysBean
import zyx.unico.sdk.main.authv2.AuthStatusUtil
import zyx.unico.sdk.tools.resdownload.entry.AsyncResEntry
import zyx.unico.sdk.tools.resdownload.entry.ResType
import zyx.unico.sdk.tools.resdownload.entry.getEntryId
import zyx.unico.sdk.tools.resdownload.faceunity.prepare
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ToolJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun inlineHtmlImageIsLoadedAtTheGivenSize() {
        val png = File(app.cacheDir, "icon.png")
        Compress(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.PNG).saveToFile(png)
        val textView = TextView(app)
        // Asks for a 30 x 20 drawable, though the PNG written just above is 64 x 64, so the
        // assertions can tell the requested size from the image's own.
        val drawable = URLImageParser(textView, 30, 20).getDrawable(png.absolutePath) as URLDrawable
        textView.text = HtmlCompat.fromHtml("<img src=\"${png.absolutePath}\"/>赢了", HtmlCompat.FROM_HTML_MODE_COMPACT)
        // The bounds stay 0 wide until the load completes, so the loop idles the main looper and
        // sleeps 10 ms, up to 300 times (about 3 s).
        repeat(300) { if (drawable.bounds.width() == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(30, drawable.bounds.width())
        assertEquals(20, drawable.bounds.height())
    }

    @Test
    fun bitmapIsSavedToFile() {
        val file = File(app.cacheDir, "saved.jpg")
        Compress(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.JPEG).quality(80).saveToFile(file.absolutePath)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds only the header is read, so the check covers the 40 x 30 size
        // and not the pixels.
        BitmapFactory.decodeFile(file.absolutePath, options)
        assertEquals(40 to 30, options.outWidth to options.outHeight)
    }

    @Test
    fun h5PagesAreOnTheConfiguredHost() {
        AppConfigs.get().setup(StartInitSysBean(sysAccountConfig = AccountSignatureBean(h5WebUrl = "https://h5.test/"), pureBagFlag = 0, homePageStyle = null, end = null))
        assertEquals("https://h5.test/#/heartRate", Constants.urlHeartLevel)
        assertEquals("https://h5.test/#/privacyAgreement", Constants.urlPrivacyAgreement)
    }

    @Test
    fun faceUnityPackThatCannotLoadIsRefusedAndLeavesNoLibraries() {
        // Deleting first clears anything left by an earlier run, so the folder holds only the
        // files written below.
        val pack = File(app.cacheDir, "fu").apply { deleteRecursively() }
        listOf("arm64-v8a", "armeabi-v7a").forEach { abi ->
            File(pack, abi).mkdirs()
            // Each ABI folder gets both library names, holding plain text instead of native code,
            // so loading them cannot succeed.
            listOf("libfuai.so", "libCNamaSDK.so").forEach { File(pack, "$abi/$it").writeText("not a library") }
        }
        // The pack is refused, the renderer stays uninitialised and the app's libs folder is left
        // empty.
        assertFalse(AsyncResEntry(ResType.SO_FACE_UNITY.getEntryId(), pack).prepare())
        assertFalse(FURenderer.initialized)
        assertEquals(emptyList<String>(), app.getDir("libs", 0).list()!!.toList())
        // An entry whose type is not the FaceUnity id is expected to get true from prepare, even
        // with the same broken folder.
        assertTrue(AsyncResEntry("other", pack).prepare())
    }

    @Test
    fun verificationStatusTexts() {
        assertEquals("去绑定", AuthStatusUtil.bindDesc(0))
        assertEquals("已绑定", AuthStatusUtil.bindDesc(1))
        assertEquals("(已认证)", AuthStatusUtil.realNameDesc(2))
        // The same second argument gives "(优质)" for status 1 and "(审核中)" for status 2.
        assertEquals("(优质)", AuthStatusUtil.realPersonDesc(1, 1))
        assertEquals("#FF5475", AuthStatusUtil.realPersonDescColor(1, 1))
        assertEquals("(审核中)", AuthStatusUtil.realPersonDesc(2, 1))
    }
}
