// Stand-in for RongCloud IMKit's RongUserInfoManager: the cache of users' info, filled from what
// arrives with their messages.
package io.rong.imkit.userInfoCache

import io.rong.imlib.model.UserInfo

class RongUserInfoManager private constructor() {
    private val cache = hashMapOf<String, UserInfo>()

    @Synchronized
    fun getUserInfo(userId: String): UserInfo? = cache[userId]

    @Synchronized
    fun setUserInfo(userInfo: UserInfo) {
        cache[userInfo.userId] = userInfo
    }

    companion object {
        private val instance = RongUserInfoManager()

        @JvmStatic
        fun getInstance(): RongUserInfoManager = instance
    }
}
