package zyx.unico.sdk.main.makefriends

/** Holds the group invites of the signed-in user; nothing is held yet, so logout has nothing to release. */
object GroupInviteHelper {
    fun logoutClear() {}
}
