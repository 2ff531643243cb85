/*
 * Sets up a PhoneNumberAuthHelper's one-tap login page: it swaps in the activity_login_onekey
 * layout, wires that layout's back view to close the page, and applies the page's text, colours
 * and positions. The number field, login button and switch-account link are placed at fixed
 * fractions of screen height, converted to dp. The object keeps no state of its own, so all
 * settings live on the helper passed in.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

import zyx.unico.sdk.R
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

object OneKeyLoginHelper {

    fun bind(helper: PhoneNumberAuthHelper?) {
        // A null helper is left unconfigured and nothing is reported.
        if (helper == null) return

        helper.getReporter()?.setLoggerEnable(true)
        helper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET")
        // Both removals run before the add, so calling bind again on the same helper replaces the
        // custom layout rather than adding a second one.
        helper.removeAuthRegisterXmlConfig()
        helper.removeAuthRegisterViewConfig()
        helper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_login_onekey, object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View?) {
                        // The view and the back button are both null-checked, so a missing view or
                        // missing back id leaves the button unwired.
                        view?.let {
                            // 获取自定义控件，并添加相应事件回调
                            val backBtn = it.findViewById<View>(R.id.back)
                            backBtn?.setOnClickCallback {
                                // 退出授权页面
                                helper.quitLoginPage()
                                // Clearing the listener after closing the page stops later auth
                                // results from reaching the listener the caller had set.
                                helper.setAuthListener(null)
                            }
                        }
                    }
                })
                .build()
        )

        // 设置该授权页面中各种控件点击事件的回调接口，以便获取用户在各个控件上的点击事件。
        helper.setUIClickListener { code, context, jsonString -> }

        // 设置授权页面界面的样式。
        val density = Util.appContext.resources.displayMetrics.density
        // Each offset takes a fraction of screen height in pixels, subtracts 50 dp, and divides by
        // density to get dp; with a 2000 px screen, density 2.5 and dpToPx(50) returning 125,
        // numberTop is (348 - 125) / 2.5 = 89.2, which toInt later truncates to 89.
        val numberTop: Float = (Util.screenHeight * 0.174F  - Util.dpToPx(50)) / density
        // With the same numbers btnTop is (778 - 125) / 2.5 = 261.2 and othersTop is (1046 - 125)
        // / 2.5 = 368.4. Because the fractions rise and the subtraction is the same, the number
        // field, button and link keep that top-to-bottom order on any screen height.
        val btnTop: Float = (Util.screenHeight * 0.389F - Util.dpToPx(50)) / density
        val othersTop: Float = (Util.screenHeight * 0.523F - Util.dpToPx(50)) / density

        // 授权页面样式汇总
        helper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setPrivacyBefore("我已阅读" + Util.getString(R.string.app_name))
                .setPrivacyEnd("并同意协议内容")
                .setAppPrivacyOne("《用户协议》", Constants.urlPlatformConvention)
                .setAppPrivacyTwo("《隐私政策》", Constants.urlPrivacyAgreement)
                .setAppPrivacyColor(Color.parseColor("#c2c2c2"), Util.getColor(R.color.primary))
                .setPrivacyTextSizeDp(10)
                .setPrivacyState(true)
                .setStatusBarColor(Color.WHITE)
                .setNavHidden(true)
                .setLogoHidden(true)
                .setLightColor(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(false)
                .setSwitchAccText("其他手机号码登录 >")
                .setSwitchAccTextColor(Color.parseColor("#323333"))
                .setSwitchAccTextSizeDp(13)
                .setStatusBarColor(0)
                .setWebNavTextSizeDp(20)
                .setLogBtnHeight(44)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnBackgroundDrawable(Util.getDrawable(R.drawable.ripple_login_quick_button))
                .setNumberSizeDp(30)
                .setNumberColor(Color.parseColor("#333333"))
                .setCheckboxHidden(false)
                .setLogBtnToastHidden(false)
                .setPrivacyState(false)
                .setAuthPageActIn("anims_fade_in_bottom", "anims_fade_out_bottom")
                .setAuthPageActOut("anims_fade_in_bottom", "anims_fade_out_bottom")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》") 
                .setNumFieldOffsetY(numberTop.toInt())
                .setLogBtnOffsetY(btnTop.toInt())
                .setSwitchOffsetY(othersTop.toInt())
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .create()
        )
    }
}
