package zyx.unico.sdk.bean.gift

import java.io.Serializable

/**
 * One gift: its price in beans, and in a gift message the amount sent.
 */
data class GiftListBean(
    val giftId: Int = 0,
    val giftName: String? = null,
    val giftImgUrl: String? = null,
    val giftPrice: Int = 0,
    val totalGiftAmount: Int = 0
) : Serializable
