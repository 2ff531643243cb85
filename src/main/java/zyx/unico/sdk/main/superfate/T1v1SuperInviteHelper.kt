package zyx.unico.sdk.main.superfate

/** Holds the super-fate invites of the signed-in user; nothing is held yet, so logout has nothing to release. */
object T1v1SuperInviteHelper {
    fun releaseGlobalSuperTask() {}
}
