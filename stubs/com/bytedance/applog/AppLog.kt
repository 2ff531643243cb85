// Stand-in for ByteDance AppLog (DataRangers analytics SDK), which no public registry serves.
// It records what it is told (the user id and each event with its parameters) in memory.
package com.bytedance.applog

import org.json.JSONObject

object AppLog {
    /** Every event told, oldest first: name and parameters. */
    val events = mutableListOf<Pair<String, JSONObject?>>()

    var userUniqueId: String? = null
        private set

    @JvmStatic
    fun setUserUniqueID(id: String?) {
        userUniqueId = id
    }

    @JvmStatic
    fun onEventV3(event: String, params: JSONObject?) {
        synchronized(events) { events.add(event to params) }
    }
}
