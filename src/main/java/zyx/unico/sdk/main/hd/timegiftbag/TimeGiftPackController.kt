package zyx.unico.sdk.main.hd.timegiftbag

/** Holds the timed gift pack of the signed-in user; nothing is held yet, so logout has nothing to release. */
object TimeGiftPackController {
    fun clearGetDiscountGiftPack() {}
}
