package zyx.unico.sdk.bean.hearbeat

/**
 * The online heartbeat's answer; isCalling is 1 while the user is in a call.
 */
class HeartbeatInfo(private val isCalling: Int? = null) {
    fun isCalling(): Int? = isCalling
}
