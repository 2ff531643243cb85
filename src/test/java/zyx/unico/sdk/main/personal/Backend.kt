package zyx.unico.sdk.main.personal

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jiandanlangman.requester.Requester
import zyx.unico.sdk.basic.Activities
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A local API server that answers each path (or "path?params") with the JSON set for it and keeps what was sent. */
class Backend {
    val answers = mutableMapOf<String, String>()
    private val sent = LinkedBlockingQueue<Pair<String, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path.trim('/')
            val params = exchange.requestBody.readBytes().decodeToString()
            sent.add(path to params)
            val body = (answers["$path?$params"] ?: answers[path] ?: """{"code":500,"message":"no answer"}""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    init {
        Requester.init { "http://127.0.0.1:${server.address.port}/" }
    }

    /** The params of the next request to path (the main looper runs meanwhile). */
    fun sent(path: String): String = await { sent.poll(10, TimeUnit.MILLISECONDS)?.takeIf { it.first == path }?.second }

    /** Stops the server; the screens a test opened leave the activity stack. */
    fun stop() {
        server.stop(0)
        while (true) Activities.get().onActivityDestroyed(Activities.get().top ?: break)
    }
}

fun <T> await(value: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no answer")
}

/** The view and every view below it. */
fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The shown TextView under root that reads text. */
fun text(root: View, text: String) = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

/** The texts on the dialogs shown so far, newest first. */
fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().reversed().flatMap { texts(it.window!!.decorView) }

/** Clicks the view showing text on the newest dialog that has it. */
fun clickDialogText(text: String) {
    val dialog: Dialog = await { ShadowDialog.getShownDialogs().lastOrNull { d -> find(d.window!!.decorView, text) != null } }
    find(dialog.window!!.decorView, text)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun find(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}
