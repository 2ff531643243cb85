// Stand-in for RongCloud's TextMessage ("RC:TxtMsg"): plain text with an app-defined extra.
package io.rong.message

import android.os.Parcel
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * Round-trips content and extra through JSON; an empty extra is rebuilt as null.
 */
@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
class TextMessage private constructor(val content: String) : MessageContent() {
    var extra: String? = null

    constructor(data: ByteArray) : this(JSONObject(String(data)).optString("content")) {
        extra = JSONObject(String(data)).optString("extra").ifEmpty { null }
    }

    override fun encode(): ByteArray = JSONObject().put("content", content).put("extra", extra).toString().toByteArray()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(extra)
    }

    companion object {
        @JvmStatic
        fun obtain(text: String): TextMessage = TextMessage(text)
    }
}
