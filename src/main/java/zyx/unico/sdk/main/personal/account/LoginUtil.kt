/*
 * Manages the signed-in session: it keeps the token in memory and in the "userInfo" preferences,
 * sets the user up after login, and tears everything down on logout. login saves the token and
 * then fetches the user's own profile. It enters the home screen only when that profile's gender
 * is 1 or 2, and otherwise hands off to a gender-input flow. logout runs on the UI thread: it
 * closes any 1v1 call, broadcasts a logout action, releases many helpers, wipes stored user data
 * and returns to the login screen. saveUserSpInfoToken and clearUserSpInfo each update the memory
 * copy and the stored copy of the token together.
 */
package zyx.unico.sdk.main.personal.account

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.ApiService2
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.login.LoginDataBean
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.bean.t1v1.T1v1StatusInfo
import zyx.unico.sdk.main.chatup.floatview.ChatUpV3AutoHelper
import zyx.unico.sdk.main.hd.double11.RedPacketRainMessageHelper
import zyx.unico.sdk.main.hd.timegiftbag.TimeGiftPackController
import zyx.unico.sdk.main.home.AppBackgroundTaskController
import zyx.unico.sdk.main.home.FateChatUpRecommendController
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.makefriends.GroupInviteHelper
import zyx.unico.sdk.main.personal.account.login.edit.ABTestHelper
import zyx.unico.sdk.main.personal.account.login.edit.ThirdTempInfoHelper
import zyx.unico.sdk.main.personal.account.login.phone.LoginHelper
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.personal.visitorhistory.MineVisitorHelper
import zyx.unico.sdk.main.superfate.T1v1SuperInviteHelper
import zyx.unico.sdk.main.letter.label.LabelManager
import zyx.unico.sdk.main.t1v1.T1v1Controller
import zyx.unico.sdk.main.t1v1.match.T1v1QuickMatchController
import zyx.unico.sdk.main.t1v1.utils.T1v1FakeInviteHelper
import zyx.unico.sdk.main.task.boy.BoyTaskRedPacketHelper
import zyx.unico.sdk.sdk.rong.RongIMManager2
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.Util

object LoginUtil {
    /**
     * Null means the token has not yet been read from preferences; an empty string is the cached
     * "no token" state left by clearUserSpInfo.
     */
    private var userToken: String? = null

    fun isLogin(): Boolean {
        // Login state comes from the current user's id, not from the token, so a stored token with
        // an id of 0 still counts as logged out.
        return Util.self().id > 0
    }

    fun getUToken(): String {
        userToken?.let {
            return it
        }
        // Preferences are read only while the cache is null; if the read returns null, nothing is
        // cached, "" is returned, and the next call reads again.
        return Util.spReadString("token", "userInfo").also {
            userToken = it
        } ?: ""
    }

    fun clearUserSpInfo() {
        // Sets the cache to empty rather than null, so getUToken returns "" without rereading
        // preferences.
        userToken = ""
        Util.spWrite("token", "", "userInfo")
        Util.spWrite("registerType", "", "userInfo")
        Util.spWrite("isPureUser", "", "userInfo")

        AppUserController.set(null)
    }

    private fun saveUserSpInfoToken(loginBeen: LoginDataBean) {
        userToken = loginBeen.token.toString()
        Util.spWrite("token", loginBeen.token.toString(), "userInfo")
        Util.spWrite("firstShowTeens", "${loginBeen.firstFlag}", "userInfo")
        Util.spWrite("registerType", loginBeen.registerType ?: "0", "userInfo")
        // Once a token is saved, the remembered phone number and SMS code are cleared.
        Util.spWrite(Constants.SP_LOGIN_PHONE, "")
        Util.spWrite(Constants.SP_LOGIN_SMS_CODE, "")
    }

    fun logout() {
        // The whole teardown runs on the UI thread, so the steps below may complete after logout
        // has already returned.
        Util.runOnUIThread {
            //退出登录时结束相关任务

            //退出登录前需要先结束1v1
            if (T1v1Controller.isBusy()) {
                // An active 1v1 is closed before IM and the other helpers are released underneath
                // it.
                T1v1Controller.requestClose()
            }
            // The NONE status is broadcast whether or not a call was active.
            T1v1Controller.notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)//广播一次T1v1状态切换

            // Receivers of ACTION_USER_LOGOUT run before the user data is cleared further down.
            LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent(Constants.ACTION_USER_LOGOUT))

            RongIMManager2.logout()
            LabelManager.unInit()
            OnlineHeartbeatHelper.onStop()
            AppUserController.logoutClear()
            TimeGiftPackController.clearGetDiscountGiftPack()
            GroupInviteHelper.logoutClear()
            T1v1QuickMatchController.onAppLogout()
            T1v1FakeInviteHelper.releaseGlobalFakeTask()
            T1v1SuperInviteHelper.releaseGlobalSuperTask()
            MineVisitorHelper.clearNewVisitorFlag()
            ChatUpV3AutoHelper.releaseGlobalChatUpV3()
            FateChatUpRecommendController.endFateChatUpRecommend()
            ThirdTempInfoHelper.clear()


            // The token and user are wiped only after the helpers above have been stopped.
            clearUserSpInfo()
            AppBackgroundTaskController.clearShowAppBackgroundEvent()
            RedPacketRainMessageHelper.clearDataAndEndAnim()
            BoyTaskRedPacketHelper.clearBoyTaskRewardInfoData()


            // If no activity is on top, no navigation happens at all and the login screen is not
            // opened.
            Activities.get().top?.let {
                if (it !is LoginTypesActivity) {
                    it.startActivity(Intent(it, LoginTypesActivity::class.java))
                }
                // The login screen is started first, so finishing every other activity never
                // leaves the task empty.
                Activities.get().finishAllExclude(LoginTypesActivity::class.java)
            }
        }
    }

    /**
     * Must be called on the main thread, where the require throws IllegalArgumentException
     * otherwise; updatePureMode runs before that check.
     */
    fun login(loginInfoMaybeThird: LoginDataBean) {
        AppUpdateUtil.updatePureMode(loginInfoMaybeThird.pureBagFlag)

        require(Util.isMainThread())
        saveUserSpInfoToken(loginInfoMaybeThird)


        DataRangerHelper.bindUser(loginInfoMaybeThird.id.toString())
        // The "register" event is sent only when firstFlag is nonzero and feedbackFlag is 1.
        if (loginInfoMaybeThird.firstFlag != 0 && loginInfoMaybeThird.feedbackFlag == 1) {
            DataRangerHelper.analytics("register")
        }

        requestUserRealGender(api2, loginInfoMaybeThird.id) { gender, userInfo ->
            if (gender == -1) {
                // -1 means the profile request failed; login stops silently and the saved token
                // stays in place.
                return@requestUserRealGender
            }
            if (gender == 1 || gender == 2) {
                // Without a top activity the user is not set and nothing is started, even though
                // the gender is valid.
                Activities.get().top?.let { activity ->
                    AppUserController.set(userInfo)
                    RongIMManager2.login()
                    LabelManager.init()
                    OnlineHeartbeatHelper.onStart()
                    LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent(Constants.ACTION_USER_LOGIN))
                    IndexActivity.startByLogin(activity, loginInfoMaybeThird)
                    // No login screen is left under the home.
                    Activities.get().finish(LoginTypesActivity::class.java)
                }
            } else {
                // Any other gender, for example 0, goes to the gender-input flow instead of the
                // home screen.
                ABTestHelper.loginInputGender(Activities.get().top, "LoginUtils_login", loginInfoMaybeThird)
            }
        }
    }

    /**
     * The callback gets the server's gender and profile on success, or -1 with the locally held
     * user on failure; when the server returns code 4101, the callback is never invoked.
     */
    fun requestUserRealGender(api2: ApiService2, userId: Int, callback: (gender: Int, userInfo: SelfUserInfo) -> Unit) {
        api2.selfInfo(userId, object : ApiRespListener<SelfUserInfo>() {
            override fun onSuccess(t: SelfUserInfo) {
                callback(t.gender, t)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                if (e is ServerException && e.code == 4101) {
                    return
                }
                callback(-1, Util.self())
            }
        })
    }



    /**
     * Returns true for gender 1 or 2; otherwise it stores a session-expired tip with the room
     * number, starts logout and returns false while logout is still pending on the UI thread.
     */
    fun assertGender(): Boolean {
        if (!(Util.self().gender == 1 || Util.self().gender == 2)) {
            Util.spWrite(LoginHelper.logoutTip, "会话过期，请重新登录.ID(${Util.self().roomNo})")
            logout()
            return false
        }

        return true
    }
}
