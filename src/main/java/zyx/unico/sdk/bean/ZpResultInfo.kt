package zyx.unico.sdk.bean

import zyx.unico.sdk.bean.gift.GiftListBean

/**
 * The gifts won by one egg smash.
 */
data class ZpResultInfo(
    val giftList: List<GiftListBean>? = null
)
