/*
 * Keeps one shared manager that reads users' info from the Rong IM kit's cache and passes info
 * updates to registered callbacks, calling each in the order it was added on the caller's thread.
 */
package zyx.unico.sdk.sdk.rong.conversation

import android.content.Context
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The IM users' info, and the listeners told when a user's info is refreshed.
 */
class UserInfoManager private constructor() {
    /**
     * Copy-on-write, so notify can iterate while another thread adds a listener; a listener added
     * twice is called twice.
     */
    private val listeners = CopyOnWriteArrayList<(UserInfo) -> Unit>()

    fun getUserInfo(userId: String): UserInfo? = RongUserInfoManager.getInstance().getUserInfo(userId)

    fun addUserInfoUpdatedListener(listener: (UserInfo) -> Unit) {
        listeners.add(listener)
    }

    internal fun notifyUserInfoUpdated(userInfo: UserInfo) {
        listeners.forEach { it(userInfo) }
    }

    companion object {
        private val instance = UserInfoManager()

        /**
         * The context is ignored; every caller gets the same instance.
         */
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): UserInfoManager = instance
    }
}
