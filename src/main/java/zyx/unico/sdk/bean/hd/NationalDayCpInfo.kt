package zyx.unico.sdk.bean.hd

/**
 * A couple of the national-day campaign: its man and its woman, and the balloons it has.
 */
data class NationalDayCpInfo(
    val boyMemberId: Int = 0,
    val boyNickName: String? = null,
    val boyHeadImg: String? = null,
    val girlMemberId: Int = 0,
    val girlNickName: String? = null,
    val girlHeadImg: String? = null,
    val balloonCount: Int = 0
)
