package zyx.unico.sdk

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import java.io.Closeable
import java.io.File

/**
 * The start: launches the manifest's launcher activity as Android would, follows it to the screen
 * it opens (the login screen, as nobody is signed in), saves that screen to
 * target/start-screen.png and prints the texts on it (README: the start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun launcherFromManifestShowsItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.instance)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val launcher = Robolectric.buildActivity(type, intent).setup().get()
        assertTrue(launcher.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ConstraintLayout)

        // Once the launch check has its answer from the stand-in, the launcher opens the next screen.
        var next: Intent? = null
        repeat(1000) {
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(app).nextStartedActivity
                Thread.sleep(10)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val nextType = Class.forName(next!!.component!!.className) as Class<Activity>
        assertEquals(LoginTypesActivity::class.java, nextType)
        val activity = Robolectric.buildActivity(nextType, next).setup().get()

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${nextType.simpleName} saved to target/start-screen.png; its texts:")
        texts(screen).forEach { println("  $it") }
    }

    companion object {
        private var backend: Closeable? = null

        /**
         * The backend stand-in answers from its example data folder, on the port the proxy setting
         * names; one already serving there (started by hand) is used as it is.
         */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = runCatching { BackendStandIn.start(System.getProperty("http.proxyPort").toInt(), File("stubs/backend/data")) }.getOrNull()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend?.close()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
