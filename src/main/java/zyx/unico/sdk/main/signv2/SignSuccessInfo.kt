package zyx.unico.sdk.main.signv2

/** What today's sign gave. */
data class SignSuccessInfo(val reward: String? = null)
