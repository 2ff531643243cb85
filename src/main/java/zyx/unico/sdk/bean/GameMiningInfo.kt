package zyx.unico.sdk.bean

/**
 * The mining wheel's running round: its awards, the bet sizes on offer, the user's balance and
 * bets, and the seconds left (-2 when no round runs).
 */
data class GameMiningInfo(
    val ruleUrl: String? = null,
    val buyButtonImageUrl: String? = null,
    val balance: String? = null,
    val buyButtons: List<GameMiningBuyItemInfo> = emptyList(),
    val awards: List<GameMiningItemInfo> = emptyList(),
    val selfPlayingInfo: SelfMiningPlayingInfo? = null,
    val countdown: Int = -2
)
