/*
 * Holds app-wide constants: broadcast action names shared by senders and receivers,
 * shared-preference keys, environment codes, page and picture mode codes, H5 page links and the
 * API base address. The link getters rebuild their string from AppConfigs on every read. Routing
 * prefers the address from the remote DNS config and falls back to a built-in one for each
 * environment. Because the object initialises on first access, FILE_PROVIDER reads App.instance at
 * that moment.
 */
package zyx.unico.sdk.basic

import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.Util

internal object Constants {
    const val WX_APP_ID = "YOUR_WX_APP_ID"
    const val VIDEO_PATH = "video_path"
    const val Content = "Content"
    /**
     * The page codes 103 and 104 and the picture codes 101 and 102 are all different values, so a
     * check against one pair never matches the other.
     */
    const val PAGE_STATUS_EDIT = 103
    const val PAGE_STATUS_VIEW = 104
    /**
     * Album limit and page size are separate constants with the same value 20, so changing one
     * leaves the other as it is.
     */
    const val ALBUM_MAX_COUNT = 20
    const val PAGE_SIZE = 20
    const val VERSION_CODE_108 = "VERSION_CODE_108"
    const val VERSION_CODE_129 = "VERSION_CODE_129"
    const val TYPE_PIC_NORMAL = 101 // 正常模式
    const val TYPE_PIC_ADD = 102 // 添加按钮样式
    const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    const val DEVICE_TYPE = "116"
    /**
     * Shared-preference key names; renaming one makes values stored under the old name
     * unreachable.
     */
    const val SP_LOGIN_PHONE = "sp_login_phone"
    const val SP_LOGIN_SMS_CODE = "sp_login_sms_code"
    const val SP_TEENS_PASSWORD = "sp_teens_pwd"
    const val SP_BATTERY_SHOW = "sp_battery_show"
    const val FIRST_OPEN_APP: String = "FIRST_OPEN_APP"
    const val FIRST_OPEN_CONVERSATION: String = "FIRST_OPEN_CONVERSATION"
    const val FIRST_CLICK_MESSAGE: String = "FIRST_CLICK_MESSAGE"
    const val DYNAMIC_VIDEO_WIDTH = 273
    const val DYNAMIC_VIDEO_HEIGHT = 231

    /**
     * Opaque auth string for one-key login, kept as a compile-time constant; any edit changes the
     * value passed on.
     */
    const val ONE_KEY_LOGIN_AUTH_INFO = "LlGF80aHNVvdr8marDPahSxLnVlVpdvYibi0GqltNdVvZo/l+E01E4VvKT7lg7cEeMy9SMs2zBmIvM3T0UuevdS5i83bl+0lJJlhy1hjihViqrvdUC+2rlICA1DevIb/uHMKtnNXNj5LfPzVSdWl6kNTKiGdtgECqj1nt8/kLmJ14KBBhxpI1u1sBBIMEZ5A+GBn+e20i8p0wf2qq0a2uLP/aAm1Ha03jb12sAnyXaUthsZ9BL7DY+ELuktM/lCC/mB3GhrLf7IHzP3srbgePDaDcRQC/QxpKHqKAuX+jUt="

    /**
     * 广播的 action 定义
     */

    const val ACTION_SHOP_USER_SELECTED = "com.dotc.shopUserSelected"
    /**
     * Not const: built at object init from App.instance.packageName plus ".fileprovider", so
     * App.instance must exist before Constants is first touched.
     */
    val FILE_PROVIDER: String = App.instance.packageName + ".fileprovider"
    /**
     * Broadcast action strings: sender and receiver must use identical text, so change a value
     * only together with every place that sends or registers for it.
     */
    const val ACTION_WK_DISMISSED = "wkDismissed" // 微课确定显示或消失
    const val ACTION_WK_CLOSED = "actionWkClosed" // 微课关闭
    const val ACTION_USER_LETTER_BG_CHANGE = "actionUserLetterBgChange" // 用户信包背景改变
    const val ACTION_CHATUP_VIEWED_REFRESH = "actionChatUpViewedRefresh" //wk v2 浏览后刷新界面的返回
    const val ACTION_QUICK_CONVERSATION_DISMISS_REFER = "actionQuickConversationDismissRefer" // 微课关闭通知群搭子刷新引荐人
    const val ACTION_GROUP_CHAT_OPEN_QUICK = "actionGroupChatOpenQuick"// 来自群
    const val ACTION_CHATUP_DATA_CHANGED = "actionChatupDataChanged" // 1v1微课的会话变化时
    const val ACTION_CHATUP_HOME_REFRESH = "actionChatupHomeRefresh"
    const val ACTION_ADD_FRIEND = "actionAddFriend" // 添加好友
    const val ACTION_USER_SET_LABEL_CHANGE = "actionUserSetLabelChange" // 用户设置标签修改
    const val ACTION_USER_ONLINE_INVISIBLE = "actionUserOnlineInvisibleEnable" // 用户是否隐身
    const val ACTION_USER_FOLLOW = "actionUserFollow" // 用户关注改变
    const val ACTION_NEW_TASK_COMPLETE_MESSAGE_REFRESH = "newTaskMessageRefresh" //新人任务刷新
    const val ACTION_RED_ENVELOPE_MESSAGE_REFRESH = "redEnvelopeMessageRefresh" //红包消息刷新
    const val ACTION_CLOSE_REFRESH_VOICE_LIST = "closeRefreshVoiceList" //关闭语音播放队列
    const val ACTION_MINING_TIP_REFRESH = "actionGameMiningTipRefresh" //弹出挖矿提示
    const val ACTION_FINISH_TP = "finishGroup" //关闭界面
    const val ACTION_RED_ENVELOPE_PAY_OUT = "actionPayOut" //红包赠送
    const val ACTION_REFRESH_VOICE_TIP = "refreshVoiceTip" //语音房顶部数据刷新
    const val ACTION_BAG_GIFT_SEND = "actionBagGiftSend" //赠送背包礼物 刷新左侧第一个界面
    const val ACTION_LIVE_AT_INPUT = "actionLiveAtInput" //语音房间@
    const val ACTION_1v1_GIRL_REFUSE_ORDER = "actionGirlRefuseOrder" //1v1视频 女用户拒绝接单通知
    const val ACTION_ACTION_1V1_STATUS_CHANGED = "action1V1StatusChanged" //1v1视频 状态变化通知

    /**
     * Private key; in this object only setEnvironment uses it.
     */
    private const val SP_ENVIRONMENT_KEY = "environment" // 环境配置的键值
    /**
     * Environment codes: production is 0 and the test variants are negative; routing maps any code
     * other than 0, -2 and -3 to the test address.
     */
    const val ENVIRONMENT_PRO = 0 // 正式服
    const val ENVIRONMENT_TEST = -1 // 测试服
    const val ENVIRONMENT_TEST_OUT = -2 // 外网测试服
    const val ENVIRONMENT_PRE = -3 // 预发布服

    const val ACTION_GIRL_NEW_GIRL_OPENED_BOX = "newGirlOpenedBox" // 新人女用户，打开了任务奖励
    const val ACTION_GIFT_ANIM_COMPLETED = "actionGiftAnimCompleted" // 礼物动画播放完成


    const val ACTION_LOVE_DISMISS_REFRESH = "loveDismissRefresh" // 解除亲密关系后的提示

    const val ACTION_CP_INVITE = "CpInvite" // CP邀请
    const val ACTION_CP_INVITE_SUCCEED = "CpInviteSucceed" // CP邀请成功

    const val ACTION_DYNAMIC_DELETE = "actionDynamicDelete" // 动态删除
    const val ACTION_DYNAMIC_COMMENT_DELETE = "actionDynamicCommentDelete" // 动态评论删除
    const val ACTION_DYNAMIC_COMMENT = "actionDynamicComment" // 动态评论
    const val ACTION_DYNAMIC_DETAILS_LIKE = "actionDynamicDetailsLike" // 动态详情点赞
    const val ACTION_USER_LOGIN = "actionUserLogin" // 用户登录
    const val ACTION_USER_LOGOUT = "actionUserLogout" // 用户登出
    const val ACTION_TRANSITION_END = "transitionEnd" // 转换动画结束
    const val ACTION_LOCATION_PERMISSION_CHANGED = "locationPermissionChanged" // 定位权限变化
    const val ACTION_REFRESH_GIFT_WALL = "RefreshGiftWall" // 礼物墙已同步
    const val ACTION_REFRESH_GAME_CARD = "RefreshGameCard" // 游戏卡片已同步
    const val ACTION_1v1_STATUS_TO_NULL = "action1v1StatusToNull" // 1v1 状态为null
    const val ACTION_REFRESH_CP_STATUS = "RefreshCpStatus" // 用户 CP 状态
    const val ACTION_BLACK_CANCEL_USER = "actionBlackCancelUser" // 用户取消拉黑结果通知
    const val ACTION_BLACK_USER = "actionBlackUser" // 用户拉黑用户通知
    const val ACTION_AT = "actionAt" // 动态列表、评论区@
    const val ACTION_REFRESH_HY = "actionRefreshHy" // 账户余额变化
    const val ACTION_WX_LOGIN_CALLBACK = "wxLoginCallback" // 微信登录回调
    const val ACTION_WX_PAY_RESULT = "actionWXPayResult" // 微信支付结果通知
    const val ACTION_REFRESH_WEIXINPAY = "actionRefreshweixin" // 微信余额变化
    const val ACTION_RECHARGE_SUCCESS = "actionRechargeSucess" // 充值变化
    const val ACTION_REFRESH_AMOUNT = "actionRefreshAmount" // 嗨豆变化
    const val ACTION_RECHARGE_SIGN_SUCCESS = "actionRechargeSignSucess"
    const val ACTION_REFRESH_CP_INTIMACY_LV_UP = "refreshCpIntimacyLvUp" // CP亲密度等级提升
    const val ACTION_HD_STATE_REFRESH = "actionHD51StateRefresh" // 51盲盒状态更新
    const val ACTION_HD_BOX_OPENED = "hdBoxOpended" // 51盲盒打开了寳盒，需要生成抽到的礼物，以及改变盲盒状态通知
    const val ACTION_HD_REFRESH_INFO = "HDRefreshInfo" // 51盲盒动画中数据刷新
    /**
     * Calls AppConfigs.get() on each use, so the links below follow a changed h5WebUrl without a
     * restart.
     */
    private fun getWebUrl() = AppConfigs.get().h5WebUrl // 获取h5域名
    /**
     * Each getter appends a hash route directly to the base with no separator added, e.g. base +
     * "#/rechargeAgreement".
     */
    val urlRechargeAgreement get() = "${getWebUrl()}#/rechargeAgreement" //  充值协议链接
    val urlSpeedDating get() = "${getWebUrl()}#/speedDating" //  速配
    val urlPrivacyAgreement get() = "${getWebUrl()}#/privacyAgreement" //  隐私协议链接
    val urlPlatformConvention get() = "${getWebUrl()}#/platformConvention" //  平台公约链接

    val vipAgreement get() = "${getWebUrl()}#/vipService" //  vip用户协议
    val newcomerGuide get() = "${getWebUrl()}#/newcomerGuide" // 新手指引
    val urlHeartLevel get() = "${getWebUrl()}#/heartRate" // 嗨心等级
    val urlUserLevel get() = "${getWebUrl()}#/userLevel" //  用户等级
    val urlUserHelpFeedback get() = "${getWebUrl()}#/helpFeedback" //  用户帮助与反馈
    val urlMyPerformance get() = "${getWebUrl()}#/myPerformance"
    val blindBoxRule get() = "${getWebUrl()}#/sweetTreasureChest" //盲盒规则
    val familyLevel get() = "${getWebUrl()}#/familyLevel" //家族等级规则
    val viplevel get() = "${getWebUrl()}#/viplevel"

    /**
     * 获取当前环境
     */
    fun getEnvironment(): Int {
        // Returns ENVIRONMENT_PRO on every call.
        return ENVIRONMENT_PRO
    }

    /**
     * 获取当前环境的接口地址
     */
    val routing: String?
        get() {
            // Reads the current remote HTTP DNS config; it may be null, which the safe calls below
            // turn into a null address.
            val httpDNS = OSSConfigLoader.httpDNSConfig.value
            // Picks the remote address for the environment; ENVIRONMENT_TEST and any unknown code
            // use apiTest.
            val remoteRouting = when (getEnvironment()) {
                ENVIRONMENT_PRO -> httpDNS?.apiPro
                ENVIRONMENT_TEST_OUT -> httpDNS?.apiTestout
                ENVIRONMENT_PRE -> httpDNS?.apiPre
                else -> httpDNS?.apiTest
            }
            // A null or empty remote address falls back to the built-in one for the same
            // environment, e.g. with the code 0, a missing apiPro leads to the production default.
            if (remoteRouting.isNullOrEmpty()) {
                Util.log("return routing from local default")
                return when (getEnvironment()) {
                    ENVIRONMENT_PRO -> "https://api.chatapp.example/"
                    ENVIRONMENT_TEST_OUT -> "http://apitest.chatapp.example:9090/"
                    ENVIRONMENT_PRE -> "http://pre-api.chatapp.example/"
                    else -> "http://test-api.chatapp.example/"
                }
            } else {
                // A non-empty remote value is returned as is, with no check of its form.
                Util.log("return routing from remote: $remoteRouting")
                return remoteRouting
            }
        }

    /**
     * Getter with no state that yields false on every read.
     */
    val isXHX: Boolean get() = false

    /**
     * Persists the code under the private environment key via Util.spWrite.
     */
    fun setEnvironment(env: Int) {
        Util.spWrite(SP_ENVIRONMENT_KEY, env)
    }
}
