package zyx.unico.sdk.main.chatup.floatview

/** Holds the automatic chat-up of the signed-in user; nothing is held yet, so logout has nothing to release. */
object ChatUpV3AutoHelper {
    fun releaseGlobalChatUpV3() {}
}
