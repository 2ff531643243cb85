/*
 * Builds the login screen. The screen has a scrolling background adapter, a pending logout tip,
 * and the age-18 dialog on first creation. A tap on one-key login asks the carrier SDK for a
 * token. On success, requestLogin posts the token to login/oneKeyLogin and dispatches on the
 * server code. Code 0 logs in. Code 4004 goes out through a LiveData that this screen observes.
 * Code 4022 asks the user and, on acceptance, repeats the request with reactive 1.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import org.json.JSONObject
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.login.LoginDataBean
import zyx.unico.sdk.main.personal.account.LoginUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/**
 * The login screen: the endless background, the age-18 warning on open, and the one-key login
 * whose carrier token the server exchanges for the session (LoginUtil.login).
 */
class LoginTypesActivity : PureBaseActivity() {

    class RespLoginDataBean : BaseResponseBean<LoginDataBean>()

    /**
     * Lazy, so the helper and its listener are built on the first tap. The listener can refer to
     * authHelper because that first access has finished by the time a token callback runs.
     */
    private val authHelper: PhoneNumberAuthHelper by lazy {
        PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                // The carrier's login page is closed before the server request, so the answer is
                // handled on this screen.
                authHelper.quitLoginPage()
                // The first attempt sends no reactive value.
                requestLogin(JSONObject(ret).optString("token"), null)
            }

            override fun onTokenFailed(ret: String) {
                // The SDK's failure text comes from the "msg" field of its JSON.
                Util.showToast(JSONObject(ret).optString("msg"))
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_types)
        findViewById<RecyclerView>(R.id.loginBackground).run {
            layoutManager = LinearLayoutManager(context)
            adapter = BackGroundAdapter()
        }
        findViewById<TextView>(R.id.oneKeyLogin).setOnClickCallback {
            OneKeyLoginHelper.bind(authHelper)
            // 5000 is the token timeout in milliseconds handed to the SDK.
            authHelper.getLoginToken(this, 5000)
        }
        // A 4004 answer posted by requestLogin shows up here as the logout alert, for as long as
        // this screen is alive.
        LoginTypesV3Util.loginType4004Event.observe(this) { LoginHelper.showLogoutAlertTip(it) }
        // A stored logout tip is cleared before it is shown, so it appears once and not on the
        // next open.
        Util.spReadString(LoginHelper.logoutTip)?.takeIf { it.isNotEmpty() }?.let {
            Util.spWrite(LoginHelper.logoutTip, "")
            LoginHelper.showLogoutAlertTip(it)
        }
        // Only a fresh start shows the warning. Recreation, for example after rotation, passes a
        // saved state and skips it.
        if (savedInstanceState == null) Age18WarningDialog.Builder(this).show()
    }

    /** reactive 1 asks the server to reactivate a frozen account (answer 4022). */
    private fun requestLogin(token: String, reactive: Int?) {
        Requester.post("login/oneKeyLogin", this)
            .addParam("token", token)
            .addParam("reactive", reactive)
            .start(RespLoginDataBean::class.java) {
                val resp = it.parsedData
                // The order matters: a transport error is checked first. Code 0 without data
                // matches no branch and ends in the else toast.
                when {
                    it.requestErrorCode != ErrorCode.NO_ERROR -> Util.showToast("网络连接失败，请稍后重试")
                    resp.code == 0 && resp.data != null -> LoginUtil.login(resp.data!!)
                    resp.code == 4004 -> LoginTypesV3Util.setLoginType4004Event(resp.message)
                    // Example: the first try answers 4022. Once the user accepts, the same token
                    // is sent again with reactive = 1.
                    resp.code == 4022 -> LoginTypesV3Util.requireUserAccept4022(resp.message) { requestLogin(token, 1) }
                    else -> Util.showToast(resp.message)
                }
            }
    }
}
