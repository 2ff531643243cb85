package zyx.unico.sdk.bean

/**
 * The user's bets in the running mining wheel round.
 */
data class SelfMiningPlayingInfo(
    val betInfos: List<BetInfo>? = null,
    val betTotalAmount: String? = null
) {
    data class BetInfo(
        val awardId: Int = 0,
        val betAmount: String? = null
    )
}
