/*
 * Member entry whose fields all default to null or empty text; selected is its only mutable field.
 */
package zyx.unico.sdk.bean.chatup

data class ChatupOneKeyUserInfo(
    val memberId: Int? = null,
    val nickName: String? = "",
    val profilePicture: String? = "",
    val roomNo: Int? = null,

    var selected: Boolean? = null
)
