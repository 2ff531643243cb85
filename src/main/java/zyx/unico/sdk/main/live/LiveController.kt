package zyx.unico.sdk.main.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.bean.live.LiveRoomInfo

/** The live room the user is in (null when none) and the faces its camera sees. */
object LiveController {

    val roomInfo: LiveData<LiveRoomInfo?> = MutableLiveData()

    fun getFaceCount() = 0
}
