// Stand-in for the number-auth SDK's page settings (see PhoneNumberAuthHelper.kt): the builder
// keeps every value it is given, by setting name; a later call of one setter replaces the earlier.
package com.mobile.auth.gatewayauth

import android.graphics.drawable.Drawable

/**
 * Keeps each setting in a map by its name, a later call of the same setter replacing the earlier,
 * and draws nothing from them; in the SDK these settings style the one-key login page it shows.
 */
class AuthUIConfig private constructor(val values: Map<String, Any?>) {
    class Builder {
        private val values = LinkedHashMap<String, Any?>()
        private fun put(name: String, vararg value: Any?) = apply { values[name] = if (value.size == 1) value[0] else value.toList() }
        fun setPrivacyBefore(text: String) = put("privacyBefore", text)
        fun setPrivacyEnd(text: String) = put("privacyEnd", text)
        fun setAppPrivacyOne(name: String, url: String) = put("appPrivacyOne", name, url)
        fun setAppPrivacyTwo(name: String, url: String) = put("appPrivacyTwo", name, url)
        fun setAppPrivacyColor(base: Int, link: Int) = put("appPrivacyColor", base, link)
        fun setPrivacyTextSizeDp(size: Int) = put("privacyTextSizeDp", size)
        fun setPrivacyState(checked: Boolean) = put("privacyState", checked)
        fun setStatusBarColor(color: Int) = put("statusBarColor", color)
        fun setNavHidden(hidden: Boolean) = put("navHidden", hidden)
        fun setLogoHidden(hidden: Boolean) = put("logoHidden", hidden)
        fun setLightColor(light: Boolean) = put("lightColor", light)
        fun setSloganHidden(hidden: Boolean) = put("sloganHidden", hidden)
        fun setSwitchAccHidden(hidden: Boolean) = put("switchAccHidden", hidden)
        fun setSwitchAccText(text: String) = put("switchAccText", text)
        fun setSwitchAccTextColor(color: Int) = put("switchAccTextColor", color)
        fun setSwitchAccTextSizeDp(size: Int) = put("switchAccTextSizeDp", size)
        fun setWebNavTextSizeDp(size: Int) = put("webNavTextSizeDp", size)
        fun setLogBtnHeight(height: Int) = put("logBtnHeight", height)
        fun setLogBtnTextColor(color: Int) = put("logBtnTextColor", color)
        fun setLogBtnText(text: String) = put("logBtnText", text)
        fun setLogBtnBackgroundDrawable(drawable: Drawable?) = put("logBtnBackgroundDrawable", drawable)
        fun setNumberSizeDp(size: Int) = put("numberSizeDp", size)
        fun setNumberColor(color: Int) = put("numberColor", color)
        fun setCheckboxHidden(hidden: Boolean) = put("checkboxHidden", hidden)
        fun setLogBtnToastHidden(hidden: Boolean) = put("logBtnToastHidden", hidden)
        fun setAuthPageActIn(enter: String, exit: String) = put("authPageActIn", enter, exit)
        fun setAuthPageActOut(enter: String, exit: String) = put("authPageActOut", enter, exit)
        fun setVendorPrivacyPrefix(text: String) = put("vendorPrivacyPrefix", text)
        fun setVendorPrivacySuffix(text: String) = put("vendorPrivacySuffix", text)
        fun setNumFieldOffsetY(offset: Int) = put("numFieldOffsetY", offset)
        fun setLogBtnOffsetY(offset: Int) = put("logBtnOffsetY", offset)
        fun setSwitchOffsetY(offset: Int) = put("switchOffsetY", offset)
        fun setScreenOrientation(orientation: Int) = put("screenOrientation", orientation)
        fun create() = AuthUIConfig(values)
    }
}
