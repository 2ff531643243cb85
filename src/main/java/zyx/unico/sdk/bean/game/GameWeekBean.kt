package zyx.unico.sdk.bean.game

/**
 * One row of the egg-smash week ranking.
 */
data class GameWeekBean(
    val profilePicture: String? = null,
    val nickName: String? = null,
    val tianDouCount: Long = 0,
    val giftList: List<Gift> = emptyList()
) {
    data class Gift(
        val giftImgUrl: String? = null,
        val prizeGiftCount: Int = 0
    )
}
