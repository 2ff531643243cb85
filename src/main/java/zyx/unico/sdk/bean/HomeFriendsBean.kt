package zyx.unico.sdk.bean

/**
 * One member card of the make-friends lists.
 */
data class HomeFriendsBean(
    val memberId: Int = 0,
    val nickName: String? = null,
    val profilePicture: String? = null,
    val vipFlag: Int = 0,
    val nobleLevel: Int? = null,
    val realPersonStatus: Int = 0,
    val chatFlagText: String? = null,
    val memberDescribe: String? = null,
    val age: Int = 0,
    val height: Int? = null,
    val moodState: String? = null,
    val job: String? = null,
    val chatUpStatus: Int = 0,
    val onlineStatus: Int = 0,
    val videoPrice: Int = 0,
    val picCount: Int? = null
)
