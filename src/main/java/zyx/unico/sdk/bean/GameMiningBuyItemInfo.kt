package zyx.unico.sdk.bean

/**
 * One bet choice of the mining wheel.
 */
data class GameMiningBuyItemInfo(
    val betAmount: String? = null
)
