/*
 * Binds a phone number to the account. The confirm button reads the phone and code fields, trims
 * them and passes them to AppUserController.requestBindPhone, and the screen closes only when that
 * call invokes its callback.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/** Binds a phone number to the account (asked before chatting when none is bound). */
class AccountBindPhoneActivity : PureBaseActivity() {

    companion object {
        fun start(activity: Activity?, fromChat: Boolean) {
            // A null activity opens nothing.
            activity ?: return
            activity.startActivity(Intent(activity, AccountBindPhoneActivity::class.java).putExtra("fromChat", fromChat))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_bind_phone)
        findViewById<View>(R.id.bindPhoneConfirm).setOnClickCallback {
            // Only surrounding spaces are removed; empty fields are sent as they are.
            val phone = findViewById<EditText>(R.id.bindPhoneNumber).text.toString().trim()
            val code = findViewById<EditText>(R.id.bindPhoneCode).text.toString().trim()
            AppUserController.requestBindPhone(phone, code, this) { finish() }
        }
    }
}
