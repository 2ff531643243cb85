/*
 * Sends analytics events and the user id to AppLog, with an event's parameters packed into one
 * JSON object.
 */
package zyx.unico.sdk.tools

import com.bytedance.applog.AppLog
import org.json.JSONObject

/**
 * Analytics events through ByteDance DataRangers (AppLog).
 */
object DataRangerHelper {

    fun bindUser(userId: String) {
        AppLog.setUserUniqueID(userId)
    }

    fun analytics(event: String, params: Map<String, String>? = null) {
        // A null map passes null rather than an empty JSON object.
        AppLog.onEventV3(event, params?.let { JSONObject(it) })
    }

    /**
     * Builder form: the lambda fills a fresh map, as in analytics("x") { put("k", "v") }.
     */
    fun analytics(event: String, params: HashMap<String, String>.() -> Unit) {
        analytics(event, HashMap<String, String>().apply(params))
    }
}
