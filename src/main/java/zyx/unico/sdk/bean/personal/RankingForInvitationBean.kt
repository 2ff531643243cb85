package zyx.unico.sdk.bean.personal

/**
 * One fan row; isFollow is 1 when the user follows back.
 */
data class RankingForInvitationBean(
    val memberId: Int = 0,
    val nickName: String? = null,
    val profilePicture: String? = null,
    val isFollow: Int = 0
)
