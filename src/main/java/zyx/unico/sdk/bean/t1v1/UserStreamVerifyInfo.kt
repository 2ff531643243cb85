package zyx.unico.sdk.bean.t1v1

/**
 * The user's real-name verify state: verifyStatus 1 is verified; remainNum is how many tries are
 * left.
 */
data class UserStreamVerifyInfo(
    val verifyStatus: Int = 0,
    val verifyNumber: Int? = null,
    val remainNum: Int = 0
) {
    fun isOk(): Boolean = verifyStatus == 1
}
