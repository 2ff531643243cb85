/*
 * start packs url and title into the launching intent; onCreate reads both, turns on JavaScript
 * and makes a single WebView the whole content view.
 */
package zyx.unico.sdk.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import zyx.unico.sdk.basic.PureBaseActivity

/** An in-app web page: the page at url, under title; links open in the same page. */
class WebJSActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, WebJSActivity::class.java).putExtra("url", url).putExtra("title", title))
        }
    }

    /**
     * Lazy, so the WebView is first built in onCreate, after super.onCreate.
     */
    private val webView by lazy { WebView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // With no url extra, an empty string is loaded.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back steps through the page history first and closes the screen only when none is left.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
