package zyx.unico.sdk.main.updateversion

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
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

    @Test
    fun confirmDownloadsTheApkAndInstallsItThroughTheFileProvider() {
        val files = MockWebServer().apply { enqueue(MockResponse().setBody("apk")); start() }
        val screen = Robolectric.buildActivity(DynamicPublishActivity::class.java).setup().get()
        val installer = ComponentName("test.installer", "Installer")
        shadowOf(screen.packageManager).addActivityIfNotPresent(installer)
        shadowOf(screen.packageManager).addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply { addDataType("application/vnd.android.package-archive") })
        AppVersionUpdateDialogFragment.newInstance("2", "0", "new things", "v2", files.url("/app-2.apk").toString(), "", "").show(screen.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        clickDialogText("立即更新")
        val install = await { shadowOf(screen).nextStartedActivity }
        assertEquals("content://zyx.unico.sdk.fileprovider/update/app-2.apk", install.data.toString())
        assertEquals("apk", screen.contentResolver.openInputStream(install.data!!)!!.reader().readText())
        files.shutdown()
    }
}
