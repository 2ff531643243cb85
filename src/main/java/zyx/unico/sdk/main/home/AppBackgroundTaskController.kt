package zyx.unico.sdk.main.home

/** Holds the background-task events of the signed-in user; nothing is held yet, so logout has nothing to release. */
object AppBackgroundTaskController {
    fun clearShowAppBackgroundEvent() {}
}
