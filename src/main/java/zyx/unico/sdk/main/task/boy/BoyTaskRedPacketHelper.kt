package zyx.unico.sdk.main.task.boy

/** Holds the man's task red packets of the signed-in user; nothing is held yet, so logout has nothing to release. */
object BoyTaskRedPacketHelper {
    fun clearBoyTaskRewardInfoData() {}
}
