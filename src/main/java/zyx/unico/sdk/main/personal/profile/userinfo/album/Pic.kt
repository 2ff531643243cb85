package zyx.unico.sdk.main.personal.profile.userinfo.album

/** One album photo; status 1 is approved. */
data class Pic(val id: Int = 0, val url: String? = null, val status: Int = 0)
