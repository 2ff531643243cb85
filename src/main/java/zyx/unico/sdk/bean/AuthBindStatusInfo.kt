package zyx.unico.sdk.bean

/**
 * The account's identity-verify status (memberCheckIdentityVerify). Its readers only keep it.
 */
data class AuthBindStatusInfo(
    val realNameStatus: Int = 0,
    val realPersonStatus: Int = 0
)
