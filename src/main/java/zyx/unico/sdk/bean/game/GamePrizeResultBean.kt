package zyx.unico.sdk.bean.game

/**
 * The prize state of a wheel game; status 0 means nothing to show.
 */
data class GamePrizeResultBean(
    val status: Int = 0,
    val content: String? = null
)
