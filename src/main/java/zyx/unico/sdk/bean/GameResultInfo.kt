package zyx.unico.sdk.bean

/**
 * The result of one mining wheel round.
 */
data class GameResultInfo(
    val lastRecordId: Int? = null,
    val awardResultMessage: String? = null,
    val awardIds: List<Int>? = null
)
