package zyx.unico.sdk.main.t1v1.utils

/** Holds the fake invites of the signed-in user; nothing is held yet, so logout has nothing to release. */
object T1v1FakeInviteHelper {
    fun releaseGlobalFakeTask() {}
}
