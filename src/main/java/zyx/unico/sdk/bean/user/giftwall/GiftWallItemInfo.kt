package zyx.unico.sdk.bean.user.giftwall

/**
 * One gift of a member's gift wall and how many of it they got.
 */
data class GiftWallItemInfo(
    val giftIcon: String? = null,
    val giftName: String? = null,
    val giftGetCount: Int = 0
)
