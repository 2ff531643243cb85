package zyx.unico.sdk.main.t1v1

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.bean.t1v1.T1v1StatusInfo
import zyx.unico.sdk.tools.Util

/** The state of the user's 1v1 call; NONE when there is none. */
object T1v1Controller {

    private val status = MutableLiveData(T1v1StatusInfo.NONE)

    fun getT1v1Status(): LiveData<T1v1StatusInfo> = status

    fun isBusy() = status.value != T1v1StatusInfo.NONE

    /** Ends the current call. */
    fun requestClose() = notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)

    /** Keeps the state and tells the app by the local broadcast "action1V1StatusChanged" (extra "status"). */
    fun notifyT1v1StatusInfoChanged(info: T1v1StatusInfo) {
        status.value = info
        LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent(Constants.ACTION_ACTION_1V1_STATUS_CHANGED).putExtra("status", info.status))
    }
}
