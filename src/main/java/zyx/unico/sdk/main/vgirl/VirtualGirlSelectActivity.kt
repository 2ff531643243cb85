/*
 * Fetches the figures and draws one row each; choosing one posts its id, and a successful choice
 * fetches the list again, so the in-use mark moves to the row the server now marks.
 */
package zyx.unico.sdk.main.vgirl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.tools.Util

/** The virtual figures the user may take; selected 1 marks the one in use. */
class VirtualGirlSelectActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, source: String?) {
            context.startActivity(Intent(context, VirtualGirlSelectActivity::class.java).putExtra("source", source))
        }
    }

    data class VirtualGirlInfo(val id: Int = 0, val name: String? = null, val desc: String? = null, val selected: Int = 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        findViewById<TextView>(R.id.pageHeader).text = "虚拟形象"
        request()
    }

    private fun request() {
        getApi2().virtualGirlList(object : ApiRespListener<List<VirtualGirlInfo>>() {
            override fun onSuccess(t: List<VirtualGirlInfo>) {
                val list = findViewById<LinearLayout>(R.id.pageList)
                // Each reload after a choice rebuilds the rows; without clearing, every figure
                // would appear twice.
                list.removeAllViews()
                t.forEach { girl ->
                    val row = LayoutInflater.from(this@VirtualGirlSelectActivity).inflate(R.layout.item_page_row, list, false)
                    row.findViewById<TextView>(R.id.rowTitle).text = girl.name
                    row.findViewById<TextView>(R.id.rowContent).text = girl.desc
                    row.findViewById<TextView>(R.id.rowAction).run {
                        // The figure with selected 1 gets a disabled, half-opacity row, so the one
                        // already in use cannot be chosen again; every other row stays enabled.
                        text = if (girl.selected == 1) "使用中" else "选择"
                        isEnabled = girl.selected != 1
                        alpha = if (isEnabled) 1f else 0.5f
                        // Disabled Views do not deliver clicks, so only rows not in use reach
                        // select.
                        setOnClickListener { select(girl.id) }
                    }
                    list.addView(row)
                }
            }
        })
    }

    private fun select(id: Int) {
        getApi2().virtualGirlSelect(id, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.showToast("选择成功")
                // Fetching again lets the server's new selected flags decide which row is
                // disabled.
                request()
            }
        })
    }
}
