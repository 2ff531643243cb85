package zyx.unico.sdk.bean.personal

/**
 * One visitor row. position is the row's key, set by the repository after parsing.
 */
data class MineVisitorInfo(
    val memberId: Int = 0,
    val nickName: String? = null,
    val profilePicture: String? = null,
    val chatUpStatus: Int = 0,
    var position: String = ""
)
