package zyx.unico.sdk.main.personal.account.login.edit

/**
 * What a third-party sign-in brought along until the account is complete: its avatar, which
 * ABTestHelper uploads with the chosen gender. Cleared at logout.
 */
object ThirdTempInfoHelper {
    var avatarUrl: String? = null

    fun clear() {
        avatarUrl = null
    }
}
