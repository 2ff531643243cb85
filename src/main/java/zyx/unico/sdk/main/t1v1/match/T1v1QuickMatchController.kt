package zyx.unico.sdk.main.t1v1.match

/** Holds the quick match of the signed-in user; nothing is held yet, so logout has nothing to release. */
object T1v1QuickMatchController {
    fun onAppLogout() {}
}
