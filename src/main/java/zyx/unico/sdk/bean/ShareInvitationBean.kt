/*
 * Share link, QR code, app ids and invitation code, each defaulting to empty.
 */
package zyx.unico.sdk.bean

data class ShareInvitationBean(
    var qrCodeUrl: String = "",
    val shareLinkUrl: String = "",
    val wxAppId: String = "",
    val qqAppId: String = "",
    val invitationCode: String? = ""
)
