package zyx.unico.sdk.bean.game

/**
 * One egg-smash record; time is in epoch milliseconds.
 */
data class GameHistoryBean(
    val recordId: Int = 0,
    val titleName: String? = null,
    val time: Long = 0,
    val giftIcon: String? = null,
    val giftCount: Int = 0
)
