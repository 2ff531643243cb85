/*
 * Immutable data holder with two nullable integers: a free chat-up count and isShow.
 */
package zyx.unico.sdk.bean.chatup

data class TodayChatUpBean(
    val freeChatUpCount: Int?,
    val isShow: Int?
)
