/*
 * The balance header follows AppUserController.userBalance, and a balance request is made on
 * create. The product list is fetched once, with one row per product. Tapping a product posts its
 * id with the start source; a successful order triggers only another balance request, whose answer
 * updates the header through the same observer.
 */
package zyx.unico.sdk.main.wallet

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.databinding.NewRechargeProductListItemBinding
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.tools.Util

/**
 * The quick top-up: the balance and the server's products. Tapping one sends its order to the
 * server, which alone decides the payment; the balance is fetched again after its answer.
 */
class QuickRechargeActivity : PureBaseActivity() {

    companion object {
        fun show(source: String) {
            // Starts from the application context, which is not an Activity, so
            // FLAG_ACTIVITY_NEW_TASK is needed to launch the screen.
            Util.appContext.startActivity(
                Intent(Util.appContext, QuickRechargeActivity::class.java).putExtra("source", source).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * The four text fields are shown as given; topIcon and firstRechargeHint also decide whether
     * their views appear.
     */
    data class RechargeProductInfo(
        val productId: Int = 0,
        val price: String? = null,
        val productHint: String? = null,
        val topIcon: String? = null,
        val firstRechargeHint: String? = null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        /**
         * A null balance value shows "0" in the header instead of "null".
         */
        AppUserController.userBalance.observe(this) {
            findViewById<TextView>(R.id.pageHeader).text = "余额：${it?.balance ?: "0"} 甜豆"
        }
        /**
         * The observer already shows any held value; this request brings a fresh one.
         */
        AppUserController.requestBalance()
        getApi2().chargeProductList(object : ApiRespListener<List<RechargeProductInfo>>() {
            override fun onSuccess(t: List<RechargeProductInfo>) {
                // The list is filled only once on create and is never cleared, so each product
                // appears once.
                val list = findViewById<LinearLayout>(R.id.pageList)
                t.forEach { product ->
                    val item = NewRechargeProductListItemBinding.inflate(layoutInflater, list, false)
                    item.priceView.text = product.price
                    item.productHintView.text = product.productHint
                    item.productTopIconView.text = product.topIcon
                    // An empty or null top icon hides its view, so no blank badge is left; the
                    // first-top-up hint below works the same way.
                    item.productTopIconView.isVisible = !product.topIcon.isNullOrEmpty()
                    item.firstRechargeHint.text = product.firstRechargeHint
                    item.firstRechargeHint.isVisible = !product.firstRechargeHint.isNullOrEmpty()
                    item.root.setOnClickListener { order(product.productId) }
                    list.addView(item.root)
                }
            }
        })
    }

    private fun order(productId: Int) {
        getApi2().chargeCreateOrder(productId, intent.getStringExtra("source"), object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                // The screen shows only the balance after an order, so that is all that is
                // refreshed.
                AppUserController.requestBalance()
            }
        })
    }
}
