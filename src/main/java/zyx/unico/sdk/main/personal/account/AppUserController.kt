/*
 * Keeps the signed-in user's state in one process-wide object: profile, balance, identity-bind
 * status, stream verification info and a recharge refresh signal, each held as LiveData for
 * screens to observe. The profile is saved as JSON in shared preferences and read back by self()
 * when memory is empty. Verification info is cached under a key built from the current user's id,
 * so which entry is read, written or cleared depends on which user self() returns at that moment.
 * Network calls go through getApi2 listeners, which update the LiveData on success and mostly
 * ignore failures.
 */
package zyx.unico.sdk.main.personal.account

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.math.max
import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.AuthBindStatusInfo
import zyx.unico.sdk.bean.consumption.pay.ChargeDataBean
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.bean.t1v1.UserStreamVerifyInfo
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.personal.verify.RealNameAuthActivity
import zyx.unico.sdk.tools.AnalyticsHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.dialog.loading.LoadingDialog

/**
 * Being an object, its LiveData and stored copies are shared across every screen for the life of
 * the process.
 */
object AppUserController {

    /**
     * Null means no user. It is written by set(), by the deferred publish in self(), and patched
     * in place by the bind requests through copy().
     */
    val user = MutableLiveData<SelfUserInfo?>()

    /**
     * Stays null until the first successful requestBalance(), and while it is null the balance
     * jump check there is skipped.
     */
    val userBalance = MutableLiveData<ChargeDataBean?>()

    val userAuthStatus = MutableLiveData<AuthBindStatusInfo?>()

    /**
     * True only when the flag from Util.self() is exactly 1 and pure mode is off; a null flag
     * counts as false.
     */
    fun getDisplayVirtualFriends() : Boolean {
        return Util.self().virtualGirlEnable?.let {
            it == 1
        } == true && !AppUpdateUtil.appPureMode
    }

    /**
     * Returns the in-memory user if set, otherwise the JSON stored under "data" in "userInfo".
     * That copy is published later on the main thread, and only while it is still the stored one,
     * so a set() in between (a logout) is not undone. Calls made before then parse it again.
     */
    fun self() : SelfUserInfo? {
        user.value?.let { return it }
        var info : SelfUserInfo? = null
        val stored = Util.spReadString(spKeyData, spFolder)
        stored?.let {
            if (it.isNotEmpty())
                Util.fromJson(it, SelfUserInfo::class.java)?.let { i -> info = i }
        }
        return info?.also { mainHandler.post { if (user.value == null && Util.spReadString(spKeyData, spFolder) == stored) user.value = it } }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The callback runs only on success, after set() has been requested; failures fall to the
     * listener's default handling.
     */
    fun requestSelfInfo(activity: FragmentActivity, callback: (SelfUserInfo) -> Unit) {
        getApi2(activity).selfInfo(listener = object : ApiRespListener<SelfUserInfo>() {
            override fun onSuccess(t: SelfUserInfo) {
                set(t)
                callback(t)
            }
        })
    }

    /**
     * Fire-and-forget refresh with no callback, also used after a guild bind to reload the full
     * profile.
     */
    fun requestSelfInfo() {
        getApi2().selfInfo(listener = object : ApiRespListener<SelfUserInfo>() {
            override fun onSuccess(t: SelfUserInfo) {
                set(t)
            }
        })
    }

    /**
     * Stored, then set as the value, on the UI thread; the stored copy is read back at once
     * (apply() keeps it in memory), so no self() after a set(null) finds the old user. A null user
     * is stored as an empty string, which self() treats as no user.
     */
    fun set(data: SelfUserInfo?) {
        Util.runOnUIThread {
            Util.spWrite(spKeyData, data?.let { Util.toJson(it) } ?: "", spFolder)
            user.value = data
        }
    }

    fun requestBindPhone(phone: String, smsCode: String, activity: FragmentActivity, callback: () -> Unit) {
        // The dialog is dismissed on both success and failure, so every exit path must keep its
        // own dismiss().
        val loading = LoadingDialog.Builder(activity).create()
        loading.show()
        getApi2(activity).thirdBindPhone(phone, smsCode, object : ApiRespListener<Any?>() {
            override fun invoke(response: BaseResponseBean<Any?>) {
                // Toasts the server's message for the response.
                Util.showToast(response.message)
            }
            override fun onSuccess(t: Any?) {
                loading.dismiss()
                // Patches only the phone locally and does nothing when no user is loaded.
                user.value = user.value?.copy(phone = phone)
                callback()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loading.dismiss()
            }
        })
    }

    fun requestBindGuild(id: String, activity: FragmentActivity) {
        val loading = LoadingDialog.Builder(activity).create()
        loading.show()
        getApi2(activity).inviteApiGirlBindInviteCode(id, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                // The invite code and a zero verifyNumber are set locally first, so observers
                // update at once, before requestSelfInfo() reloads the whole profile.
                user.value = user.value?.copy(inviteCode = id)
                userVerifyInfo.value = userVerifyInfo.value?.copy(verifyNumber = 0)
                loading.dismiss()
                requestSelfInfo()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loading.dismiss()
            }
        })
    }

    fun requestBalance() {
        getApi2().chargeDataV2(object : ApiRespListener<ChargeDataBean>() {
            override fun onSuccess(t: ChargeDataBean) {
                val balance = userBalance.value?.balance
                // Compares whole-number parts of the new and old balance: from 1000 to 20000 the
                // rise is 19000, over 18000, so the three flags are written; from 1000 to 19000
                // the rise is exactly 18000 and nothing is written.
                if (balance != null && t.balance.toInt() - balance.toInt() > 18000) {
                    Util.spWrite(Constants.FIRST_OPEN_CONVERSATION, "")
                    Util.spWrite("recharge18000web", "a")
                    Util.spWrite("recharge18000gift", "a")
                }
                userBalance.value = t
            }
            // Failures are ignored and the last balance stays.
            override fun onFailure(e: Throwable) {
            }
        })
    }

    /**
     * A signal: refreshRecharge() sets a value, 0 by default, and clearRecharge() resets it to
     * null so the signal can fire again.
     */
    val refreshRechargeVal = MutableLiveData<Int?>()

    fun refreshRecharge(value: Int = 0) {
        refreshRechargeVal.value = value
    }

    fun clearRecharge() {
        refreshRechargeVal.value = null
    }

    private const val spKeyData = "data"

    private const val spFolder = "userInfo"

    private const val folder = "userVerify"
    /**
     * For a user with id 42 the key is "data_42"; with no user it is "data_null".
     */
    private fun getKey() : String {
        return "data_${self()?.id}"
    }
    val userVerifyInfo = MutableLiveData<UserStreamVerifyInfo?>()
    /**
     * Read-only view of userVerifyInfo for observers.
     */
    val verifyInfo: LiveData<UserStreamVerifyInfo?> = userVerifyInfo

    fun getVerifyInfoIsOk(): Boolean {
        // False when no verification info is loaded.
        return userVerifyInfo.value?.isOk() ?: false
    }

    fun logoutClear() {
        // postValue lets this run off the main thread; the stored entry is cleared under the key
        // of the user self() returns now.
        userVerifyInfo.postValue(null)
        Util.spWrite(getKey(), "", folder)
    }

    fun requestSelfRealNameStatus() {
        Util.runOnIOThread {
            // The cache is read only when nothing is in memory, and the network request is sent
            // either way, so its result replaces the cached copy.
            if (userVerifyInfo.value == null) {
                Util.fromJson(Util.spReadString(getKey(),  folder), UserStreamVerifyInfo::class.java).let {
                    Util.runOnUIThread { if (it != null) userVerifyInfo.value = it }
                }
            }
            getApi2().t1v1VerifyInfo(object : ApiRespListener<UserStreamVerifyInfo>() {
                override fun onSuccess(t: UserStreamVerifyInfo) {
                    userVerifyInfo.value = t
                    // A woman whose real name is not verified is sent to verify it.
                    if (Util.self().gender == 2 && !t.isOk() && !Activities.get().contains(RealNameAuthActivity::class.java)) {
                        RealNameAuthActivity.start(Activities.get().top)
                    }
                    Util.runOnIOThread {
                        // The fresh result is cached on the IO thread so the next start can show
                        // it before the request returns.
                        Util.spWrite(getKey(), Util.toJson(t), folder)
                    }
                }

                override fun onFailure(e: Throwable) {
                }
            })
        }
    }

    val verifySettedEvent = MutableLiveData<Any?>()

    fun requestSetRealInfo(realName: String, IDCard: String, groupId: String?) {
        // An empty group id is sent as null.
        getApi2().verifyIDCard(realName, IDCard, if (groupId.isNullOrEmpty()) null else groupId, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                AnalyticsHelper.report("pageAuthSuccess", "")
                Util.showToast("提交成功")
                requestSelfRealNameStatus()
                // Setting a value and then null gives current observers a one-time event, while
                // later observers see only null and do not replay it.
                verifySettedEvent.value = Any()
                verifySettedEvent.value = null
            }
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                // A 4020 error lowers the tries left (verifyNumber, shown on the screen) by one
                // and never below zero. A missing verifyNumber counts as 5.
                if (e is ServerException && e.code == 4020) {
                    userVerifyInfo.value = userVerifyInfo.value?.let { info ->
                        info.copy(verifyNumber = max(0, (info.verifyNumber ?:5) - 1))
                    }
                } else if (e is ServerException && e.code == 18002) {
                    Util.showToast("认证性别发生了变化，请重新登录")
                    AnalyticsHelper.report("pageAuth18002", "")
                    LoginUtil.logout()
                }
            }
        })
    }

    fun requestAuthBindStatus() {
        getApi2().memberCheckIdentityVerify(object : ApiRespListener<AuthBindStatusInfo>() {
            override fun onSuccess(t: AuthBindStatusInfo) {
                userAuthStatus.value = t
            }
            // Failures are ignored and the last status stays.
            override fun onFailure(e: Throwable) {
            }
        })
    }

    /**
     * Always returns false.
     */
    fun isXHL(): Boolean = false

}
