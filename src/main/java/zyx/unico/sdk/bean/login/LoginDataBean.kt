package zyx.unico.sdk.bean.login

import java.io.Serializable
import zyx.unico.sdk.bean.gift.GiftListBean

/**
 * The login answer: the session token, the account id, whether this is the first login
 * (firstFlag 1), the pure-mode flag and the gifts given on register.
 */
data class LoginDataBean(
    val id: Int = 0,
    val token: String? = null,
    val firstFlag: Int = 0,
    val registerType: String? = null,
    val pureBagFlag: Int = 0,
    val feedbackFlag: Int = 0,
    val registerAward: List<GiftListBean>? = null
) : Serializable
