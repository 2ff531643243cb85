package zyx.unico.sdk.bean.personal

import java.io.Serializable
import zyx.unico.sdk.bean.chatup.ChatupBean

/**
 * The logged-in user. Every field has a default, so an empty one stands for "no user". gender is
 * 1 for a man and 2 for a woman; the flags are 1 when on.
 */
data class SelfUserInfo(
    val id: Int = 0,
    val roomNo: String? = null,
    val nickName: String? = null,
    val profilePicture: String? = null,
    val gender: Int = 0,
    val phone: String? = null,
    val vipFlag: Int = 0,
    val inviteCode: String? = null,
    val inviteNickName: String? = null,
    val inviteRoomNo: Int? = null,
    val profilePictureAudit: Int = 0,
    val realPersonStatus: Int? = null,
    val premiumAvatarStatus: Int? = null,
    val realNameStatus: Int? = null,
    val quickChatUpEnable: Int = 0,
    val quickChatUpInfo: ChatupBean? = null,
    val virtualGirlEnable: Int? = null,
    val matchEnable: Int? = null,
    val matchVoiceEnable: Int? = null,
    val fakeRecommendEnable: Int? = null,
    val inInvitationEnable: Int? = null,
    val videoHarassStatus: Int? = null
) : Serializable
