package zyx.unico.sdk.bean.driftbottle

/**
 * A suggested text for a new drift bottle.
 */
data class DriftBottleRandomBean(
    val randomContent: String? = null
)
