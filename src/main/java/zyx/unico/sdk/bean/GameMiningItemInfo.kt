package zyx.unico.sdk.bean

/**
 * One award slot of the mining wheel.
 */
data class GameMiningItemInfo(
    val awardId: Int = 0,
    val awardName: String? = null
)
