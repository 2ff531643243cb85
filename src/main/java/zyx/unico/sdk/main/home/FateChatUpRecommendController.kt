package zyx.unico.sdk.main.home

/** Holds the fate chat-up recommendation of the signed-in user; nothing is held yet, so logout has nothing to release. */
object FateChatUpRecommendController {
    fun endFateChatUpRecommend() {}
}
