package zyx.unico.sdk.main.hd.double11

/** Holds the red packet rain of the signed-in user; nothing is held yet, so logout has nothing to release. */
object RedPacketRainMessageHelper {
    fun clearDataAndEndAnim() {}
}
