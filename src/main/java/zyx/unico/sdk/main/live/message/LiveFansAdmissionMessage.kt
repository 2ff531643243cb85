package zyx.unico.sdk.main.live.message

import org.json.JSONObject
import zyx.unico.sdk.bean.live.fans.LiveAdmissionInfo

class LiveFansAdmissionMessage(data : JSONObject) : LiveMessage(data) {

    /**
     * A missing extra parses as "{}", so this is never null.
     */
    val liveAdmissionMessage: LiveAdmissionInfo = gson.fromJson(data.optJSONObject("extra")?.toString() ?: "{}", LiveAdmissionInfo::class.java)

}
