/*
 * Keeps the latest SignNewRewardInfo in one shared LiveData and decides whether the reward dialog
 * appears before a caller continues. request() always fetches, stores the result and restarts the
 * countdown. displayDialog reuses the stored value, or fetches once when none exists. Every path
 * through displayDialog ends in the callback, except when the activity is already finishing or
 * destroyed.
 */
package zyx.unico.sdk.main.hd.newuser

import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.SignNewRewardInfo
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.tools.TimeDateUtil
import zyx.unico.sdk.tools.Util

object NewRewardHelper {
    val data = MutableLiveData<SignNewRewardInfo>()

    fun requestIfNeed() {
        if (data.value == null) request()
    }

    fun request() {
        api2.signGetNewMemberSignAward(object : ApiRespListener<SignNewRewardInfo>(){
            override fun onSuccess(t: SignNewRewardInfo) {
                data.value = t
                // item13 is divided by 1000; for example, 3725000 becomes 3725 seconds. A null
                // item13 gives 0, which setup turns into a countdown that finishes at once.
                TimeCountDownUtils.setup(((t.item13 ?: 0L) / 1000).toInt())
            }
        })
    }

    private fun showDialogByData(activity: IndexActivity, function: () -> Unit, info: SignNewRewardInfo) {
        if (activity.isDestroyed || activity.isFinishing) return
        if (info.isShowSign == 1) {
            // The dialog is shown at most once a day per user
            val today = TimeDateUtil.timeDesc(System.currentTimeMillis(), "yyyyMMdd")
            val key = "dailyReward3_${Util.self().id}"
            if (today == Util.spReadString(key, "userInfo")) {
                return function()
            }
            // The date is written before the dialog is shown, so the day counts as used even if
            // the dialog is dismissed at once.
            Util.spWrite(key, today, "userInfo")
            val dialog = NewRewardDialog.Builder(activity)
                .setData(info)
                .create()
            dialog.setOnDismissListener {
                function()
            }
            dialog.show()
        } else {
            function()
        }
    }

    fun displayDialog(activity: IndexActivity, callback: () -> Unit) {
        val value = data.value
        if (value != null) {
            showDialogByData(activity, callback, value)
        } else {
            // This fetch stores the result but does not restart the countdown, unlike request().
            api2.signGetNewMemberSignAward(object : ApiRespListener<SignNewRewardInfo>() {
                override fun onSuccess(t: SignNewRewardInfo) {
                    data.value = t
                    showDialogByData(activity, callback, t)
                }
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    // The callback still runs on failure, so the caller continues without the
                    // dialog.
                    callback()
                }
            })
        }
    }
}
