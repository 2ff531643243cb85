/*
 * Immutable data holder pairing a nullable id and integer type with nullable text content.
 */
package zyx.unico.sdk.bean.chatup

data class RandomChatUp(
    val chatUpId: Int?,
    val chatType: Int?,
    val chatContent: String?
)
