package zyx.unico.sdk.bean.hd

import zyx.unico.sdk.bean.user.giftwall.GiftWallItemInfo

/**
 * The season-card campaign's home tip: its name, description and gifts, and the campaign page it
 * opens.
 */
data class HdJiKaInfo(
    val activityName: String? = null,
    val activityDesc: String? = null,
    val linkUrl: String? = null,
    val giftList: List<GiftWallItemInfo>? = null
)
