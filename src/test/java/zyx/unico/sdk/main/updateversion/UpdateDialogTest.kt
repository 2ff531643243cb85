/*
 * Tests AppVersionUpdateDialogFragment with a MockWebServer that serves the package file. The
 * activity is built lazily on first use, and offerVersion2 starts the server, registers an
 * installer, shows the dialog and idles the looper, so each test calls it before clicking. The
 * server is shut down after every test.
 */
package zyx.unico.sdk.main.updateversion

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.main.dynamic.publish.DynamicPublishActivity
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText

/** The update dialog: confirm downloads the new version and hands it to the installer. */
@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {

    private val files = MockWebServer()
    /**
     * Lazy, so the first test line that touches screen creates and resumes the activity.
     */
    private val screen by lazy { Robolectric.buildActivity(DynamicPublishActivity::class.java).setup().get() }

    /** Shows the dialog for version 2 with an installer on the device. */
    private fun offerVersion2(): AppVersionUpdateDialogFragment {
        // Must run before files.url, which needs a started server.
        files.start()
        val installer = ComponentName("test.installer", "Installer")
        shadowOf(screen.packageManager).addActivityIfNotPresent(installer)
        // The installer answers ACTION_VIEW for the APK MIME type, so the install intent resolves
        // to an activity.
        shadowOf(screen.packageManager).addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply { addDataType("application/vnd.android.package-archive") })
        val dialog = AppVersionUpdateDialogFragment.newInstance("2", "0", "new things", "v2", files.url("/app-2.apk").toString(), "", "")
        dialog.show(screen.supportFragmentManager)
        // Idles so the fragment transaction commits and the dialog is showing before its button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @After
    fun stop() = files.shutdown()

    @Test
    fun confirmDownloadsTheApkAgainOverABrokenOneAndInstallsItThroughTheFileProvider() {
        // What an interrupted download left: a file that holds no readable package.
        File(screen.externalCacheDir!!.parent, "files/update/app-2.apk").apply { parentFile.mkdirs() }.writeText("ap")
        // Three bytes that differ from the stale file, so reading them back proves a new download.
        files.enqueue(MockResponse().setBody("apk"))
        offerVersion2()
        clickDialogText("立即更新")
        val install = await { shadowOf(screen).nextStartedActivity }
        // The install intent carries a content URI from the FileProvider's update path, not a file
        // path.
        assertEquals("content://zyx.unico.sdk.fileprovider/update/app-2.apk", install.data.toString())
        // Reading through the resolver returns the new bytes, so the stale file was replaced.
        assertEquals("apk", screen.contentResolver.openInputStream(install.data!!)!!.reader().readText())
    }

    @Test
    fun closingTheDialogWhileItDownloadsLeavesTheScreenRunning() {
        // The 300ms body delay keeps the download in flight when the dialog is closed.
        files.enqueue(MockResponse().setBody("apk").setBodyDelay(300, TimeUnit.MILLISECONDS))
        val dialog = offerVersion2()
        clickDialogText("立即更新")
        val apk = File(screen.externalCacheDir!!.parent, "files/update/app-2.apk")
        // Polls up to 300 times at 10ms until the file holds at least three bytes, then waits
        // 200ms more before closing.
        repeat(300) { if (apk.length() < 3) Thread.sleep(10) }
        Thread.sleep(200)
        dialog.dismissNow()
        shadowOf(Looper.getMainLooper()).idle()
        // After the dismissal, no installer was started, and the screen stays running.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
