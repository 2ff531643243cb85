package zyx.unico.sdk.bean.personal

/**
 * One page of the user's fans.
 */
data class FanMemberListBean(
    val content: List<RankingForInvitationBean>? = null
)
