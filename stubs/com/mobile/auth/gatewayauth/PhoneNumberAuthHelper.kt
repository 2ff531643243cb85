// Stand-in for the Aliyun carrier number-auth SDK (com.mobile.auth.gatewayauth, a vendor AAR that
// no registry serves): a sign-in service, so it only lets the code run. It keeps the page
// settings it is given, and getLoginToken answers the listener on the main thread with a fresh
// local token in the SDK's JSON form, as if the user had tapped the one-key button.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import java.util.UUID

class PhoneNumberAuthHelper private constructor(private var listener: TokenResultListener?) {

    private val reporter = PnsReporter()
    private var xmlConfigs = mutableListOf<AuthRegisterXmlConfig>()
    var uiConfig: AuthUIConfig? = null
        private set

    fun getReporter(): PnsReporter = reporter

    fun setAuthSDKInfo(info: String) {}

    fun addAuthRegisterXmlConfig(config: AuthRegisterXmlConfig) {
        xmlConfigs.add(config)
    }

    fun removeAuthRegisterXmlConfig() = xmlConfigs.clear()

    fun removeAuthRegisterViewConfig() {}

    fun setAuthUIConfig(config: AuthUIConfig) {
        uiConfig = config
    }

    fun setUIClickListener(listener: (String?, Context?, String?) -> Unit) {}

    fun setAuthListener(listener: TokenResultListener?) {
        this.listener = listener
    }

    fun quitLoginPage() {}

    fun getLoginToken(context: Context, timeoutMs: Int) {
        Handler(Looper.getMainLooper()).post {
            listener?.onTokenSuccess("{\"code\":\"600000\",\"token\":\"${UUID.randomUUID()}\"}")
        }
    }

    companion object {
        fun getInstance(context: Context, listener: TokenResultListener?) = PhoneNumberAuthHelper(listener)
    }
}

class PnsReporter {
    fun setLoggerEnable(enable: Boolean) {}
}

interface TokenResultListener {
    fun onTokenSuccess(ret: String)
    fun onTokenFailed(ret: String)
}

class AuthRegisterXmlConfig private constructor(val layoutId: Int, val delegate: AbstractPnsViewDelegate?) {
    class Builder {
        private var layoutId = 0
        private var delegate: AbstractPnsViewDelegate? = null
        fun setLayout(layoutId: Int, delegate: AbstractPnsViewDelegate) = apply { this.layoutId = layoutId; this.delegate = delegate }
        fun build() = AuthRegisterXmlConfig(layoutId, delegate)
    }
}
