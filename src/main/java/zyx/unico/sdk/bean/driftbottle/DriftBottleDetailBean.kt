package zyx.unico.sdk.bean.driftbottle

/**
 * One drift bottle.
 */
data class DriftBottleDetailBean(
    val bottleId: Int = 0,
    val memberId: Int = 0,
    val content: String? = null
)
