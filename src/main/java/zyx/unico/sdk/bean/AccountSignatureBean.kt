package zyx.unico.sdk.bean

/**
 * The system config of StartInitSysBean (sysAccountConfig), read through AppConfigs. A missing
 * value leaves its feature off.
 */
data class AccountSignatureBean(
    val h5WebUrl: String? = null,
    val ucAccountBean: UCloudAccount? = null,
    val chatFraudTipDisable: Boolean = false,
    val chatUpHideTime: Int = 0,
    val chatUpV3Enable: Boolean = false,
    val homeHgAlert: String? = null,
    val gameChatRoom: String? = null,
    val malePageTab: String? = null,
    val femalePageTab: String? = null,
    val homeVideoButtonEnable: Boolean = false,
    val noReplyMessageInterval: Int = 0,
    val noReplyMessageSyncTime: Int = 0,
    val notReplyIntimacyScoreLimit: Int = 0,
    val conversationListVersion: Int = 0,
    val conversationListVersionMiyou: Int = 0,
    val conversationListVersionUnreply: Int = 0,
    val memberHeadImageNumLimit: Int = 0,
    val customerServiceMemberId: Int = 0
) {
    /** Keys and place of the UCloud UFile bucket that uploads go to. */
    data class UCloudAccount(
        val publicKey: String,
        val privateKey: String,
        val region: String,
        val proxySuffix: String,
        val bucket: String
    )
}
