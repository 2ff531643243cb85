package zyx.unico.sdk.main.signv2

import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.main.home.IndexActivity

/** The daily sign: the sign list of the week and whether today is signed (todaySign 1). */
object SignRewardV2Controller {

    data class SignDay(val day: Int = 0, val reward: String? = null, val signed: Int = 0)
    data class SignListInfo(val todaySign: Int = 0, val days: List<SignDay> = emptyList())

    val signList = MutableLiveData<SignListInfo?>()

    /** Fetches the sign list; callback hears whether the user still has to sign today. */
    fun requestSignListByIndex(activity: IndexActivity, callback: (Boolean) -> Unit) {
        getApi2(activity).signList(object : ApiRespListener<SignListInfo>() {
            override fun onSuccess(t: SignListInfo) {
                signList.value = t
                callback(t.todaySign != 1)
            }

            override fun onFailure(e: Throwable) {
                callback(false)
            }
        })
    }
}
