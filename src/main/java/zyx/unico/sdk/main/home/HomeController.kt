package zyx.unico.sdk.main.home

import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.HomeTabInfo

/** The home's data from the server: the shortcut row and the user's free video minutes. */
object HomeController {

    data class FreeVideoInformation(val freeMin: Int? = null)

    val userHomeTab = MutableLiveData<List<HomeTabInfo>?>()
    val memberFreeVideoInformation = MutableLiveData<FreeVideoInformation?>()

    /** The shortcut row known so far; reading it asks the server for the current one. */
    val homeTab: List<HomeTabInfo>?
        get() {
            api2.homeTab(object : ApiRespListener<List<HomeTabInfo>>() {
                override fun onSuccess(t: List<HomeTabInfo>) {
                    userHomeTab.value = t
                }

                override fun onFailure(e: Throwable) {
                }
            })
            return userHomeTab.value
        }

    fun requestSelfFreeVideoInformation() {
        api2.t1v1FreeVideoInformation(object : ApiRespListener<FreeVideoInformation>() {
            override fun onSuccess(t: FreeVideoInformation) {
                memberFreeVideoInformation.value = t
            }

            override fun onFailure(e: Throwable) {
            }
        })
    }
}
