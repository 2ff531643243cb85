package zyx.unico.sdk.bean.game

import zyx.unico.sdk.bean.gift.GiftListBean

/**
 * One game of the game menu; gift is what the love-letter game (type 6) sends.
 */
data class GameMainBean(
    val gameType: Int = 0,
    val gameName: String? = null,
    val pictureUrl: String? = null,
    val gift: GiftListBean? = null
)
