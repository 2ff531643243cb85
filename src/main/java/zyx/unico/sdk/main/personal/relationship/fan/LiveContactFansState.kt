package zyx.unico.sdk.main.personal.relationship.fan

import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.bean.personal.RankingForInvitationBean

/** The fans list: the loaded page, the row ids in order, each fan by id, and the load status. */
data class LiveContactFansState(
    val page: Int = 0,
    val list: List<String> = emptyList(),
    val data: Map<String, RankingForInvitationBean> = emptyMap(),
    val loading: LoadStatus? = null
)
