package zyx.unico.sdk.bean

/**
 * One entry tile of the home top view; jumpAddress is where a tap goes.
 */
data class HomeTabInfo(
    val jumpAddress: String = "",
    val tabIcon: String? = null,
    val tabTitle: String? = null,
    val tabDesc: String? = null,
    val tabBackColor: String? = null
)
