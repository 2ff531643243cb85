package zyx.unico.sdk.bean.driftbottle

/**
 * One drift bottle: bottleType 1 is text, 2 voice (contentUrl is the recording).
 */
data class DriftBottleDetailBean(
    val bottleId: Int = 0,
    val memberId: Int = 0,
    val content: String? = null,
    val bottleType: Int = 1,
    val contentUrl: String? = null
)
