package zyx.unico.sdk.main.hd.invitation

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDialog
import zyx.unico.sdk.R
import zyx.unico.sdk.tools.Util

/** The invitation rules: the rule page of the invitation info, shown in a web view. */
class InvitationRuleDialog(context: Context) : AppCompatDialog(context, R.style.Theme_Light_NoTitle_Dialog) {

    private val webView = WebView(context)

    init {
        setContentView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(400)))
        setCanceledOnTouchOutside(true)
    }

    fun show(url: String) {
        webView.loadUrl(url)
        show()
    }
}
