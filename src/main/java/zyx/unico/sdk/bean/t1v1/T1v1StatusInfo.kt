package zyx.unico.sdk.bean.t1v1

/**
 * A 1v1 call state; NONE is no call.
 */
data class T1v1StatusInfo(
    val status: Int = 0,
    val memberId: Int = 0
) {
    companion object {
        val NONE = T1v1StatusInfo()
    }
}
