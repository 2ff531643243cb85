package zyx.unico.sdk.tools

import zyx.unico.sdk.bean.AccountSignatureBean
import zyx.unico.sdk.bean.personal.StartInitSysBean
import zyx.unico.sdk.main.letter.CustomerServiceMessageHelper

/**
 * The app config that the server sends at launch (StartInitSysBean.sysAccountConfig). Until
 * setup runs, every value is its default, which leaves the optional features off. Setup also
 * hands the customer-service member to CustomerServiceMessageHelper.
 */
class AppConfigs private constructor() {

    companion object {
        private val instance = AppConfigs()

        fun get(): AppConfigs = instance
    }

    @Volatile
    private var config = AccountSignatureBean()

    fun setup(data: StartInitSysBean) {
        config = data.sysAccountConfig ?: AccountSignatureBean()
        CustomerServiceMessageHelper.customerServiceMemberId = config.customerServiceMemberId
    }

    /** Host of the H5 pages. */
    val h5WebUrl: String? get() = config.h5WebUrl

    /** UCloud UFile account for uploads; null means uploads cannot run. */
    val ucAccountBean: AccountSignatureBean.UCloudAccount? get() = config.ucAccountBean

    val chatFraudTipDisable: Boolean get() = config.chatFraudTipDisable

    /** Seconds a greeted member stays hidden. */
    val chatUpHideTime: Int get() = config.chatUpHideTime

    val chatUpV3Enable: Boolean get() = config.chatUpV3Enable

    val homeHgAlert: String? get() = config.homeHgAlert

    val gameChatRoom: String? get() = config.gameChatRoom

    /** Tab keys joined by "_". */
    val malePageTab: String get() = config.malePageTab ?: ""

    val femalePageTab: String get() = config.femalePageTab ?: ""

    val homeVideoButtonEnable: Boolean get() = config.homeVideoButtonEnable

    /** Minutes. */
    val noReplyMessageInterval: Int get() = config.noReplyMessageInterval

    /** Minutes. */
    val noReplyMessageSyncTime: Int get() = config.noReplyMessageSyncTime

    val notReplyIntimacyScoreLimit: Int get() = config.notReplyIntimacyScoreLimit

    val conversationListVersion: Int get() = config.conversationListVersion

    val conversationListVersionMiyou: Int get() = config.conversationListVersionMiyou

    val conversationListVersionUnreply: Int get() = config.conversationListVersionUnreply

    val memberHeadImageNumLimit: Int get() = config.memberHeadImageNumLimit
}
