package zyx.unico.sdk

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import backend.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import zyx.unico.sdk.basic.App
import java.io.Closeable
import java.io.File

/**
 * The start: launches the manifest's launcher activity as Android would, saves its screen to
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
        val activity = Robolectric.buildActivity(type, intent).setup().get()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(0) is ConstraintLayout)

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${type.simpleName} saved to target/start-screen.png; its texts:")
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
