/*
 * The buy button's listener is set on create, and the details are fetched at the same time. The
 * details fill the header, the privilege rows and the button text. Buying posts only the start
 * source; on success, the user's own info is requested again and the details are fetched anew.
 */
package zyx.unico.sdk.main.vips.svip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.tools.Util

/** SVIP: the user's SVIP state, its privileges and the button that asks the server to open it. */
class SVipDetailsActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, source: String) {
            context.startActivity(Intent(context, SVipDetailsActivity::class.java).putExtra("source", source))
        }
    }

    /** svipFlag 1 while SVIP is open; expireDesc says until when; price what opening costs. */
    data class SVipDetailsInfo(val svipFlag: Int = 0, val expireDesc: String? = null, val price: String? = null, val privilegeList: List<String>? = null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        /**
         * Buying depends on no loaded data, so the listener can be attached before the details
         * arrive.
         */
        findViewById<TextView>(R.id.pageAction).setOnClickListener { buy() }
        request()
    }

    private fun request() {
        getApi2().svipDetails(object : ApiRespListener<SVipDetailsInfo>() {
            override fun onSuccess(t: SVipDetailsInfo) {
                // With svipFlag 1, the header is "SVIP " followed by expireDesc, or by nothing
                // when it is null; any other flag shows the not-opened text.
                findViewById<TextView>(R.id.pageHeader).text = if (t.svipFlag == 1) "SVIP ${t.expireDesc ?: ""}" else "SVIP 未开通"
                val list = findViewById<LinearLayout>(R.id.pageList)
                // Reloads after a purchase rebuild the privilege rows rather than adding to them.
                list.removeAllViews()
                // A null privilege list leaves the list empty.
                t.privilegeList?.forEach {
                    val row = LayoutInflater.from(this@SVipDetailsActivity).inflate(R.layout.item_page_row, list, false)
                    row.findViewById<TextView>(R.id.rowTitle).text = it
                    // Privilege rows carry a title only, so the row's action view is hidden.
                    row.findViewById<TextView>(R.id.rowAction).isVisible = false
                    list.addView(row)
                }
                findViewById<TextView>(R.id.pageAction).run {
                    // Shown only after the details load, once the label can be built.
                    isVisible = true
                    // For svipFlag 1 and price "30", the text is the renew label, a space and
                    // "30"; for other flags, the open label. A null price leaves only the label
                    // and the space.
                    text = "${if (t.svipFlag == 1) "续费" else "开通"} ${t.price ?: ""}"
                }
            }
        })
    }

    private fun buy() {
        getApi2().svipBuy(intent.getStringExtra("source"), object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.showToast("开通成功")
                // Requests the user's own info again so the SVIP state is refreshed, then reloads
                // the details for the new header and label.
                AppUserController.requestSelfInfo()
                request()
            }
        })
    }
}
