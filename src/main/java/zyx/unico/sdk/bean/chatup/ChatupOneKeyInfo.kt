/*
 * Immutable data holder with two nullable counts and a nullable list of ChatupOneKeyUserInfo
 * entries.
 */
package zyx.unico.sdk.bean.chatup

data class ChatupOneKeyInfo(
    val anchorNumber: Int?,
    val freeChatUpAmount: Int?,
    val memberList: List<ChatupOneKeyUserInfo>?
)
