/*
 * Encodes a text message that carries mentions as JSON with content and zqContent for the IM
 * library, and writes the same two strings to a Parcel.
 */
package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * A text message that mentions members; zqContent is the text as the mentions show it.
 */
@MessageTag(value = "app:commonText", flag = MessageTag.ISCOUNTED)
class CommonTextMessage(val content: String) : MessageContent() {
    var zqContent: String? = null
        private set

    constructor(data: ByteArray) : this(JSONObject(String(data)).optString("content")) {
        // A missing or empty zqContent key reads back as null, so an empty string and null
        // round-trip the same way.
        zqContent = JSONObject(String(data)).optString("zqContent").ifEmpty { null }
    }

    fun setZqContent(zqContent: String?) {
        this.zqContent = zqContent
    }

    /**
     * org.json's put drops a key whose value is null, so a null zqContent leaves no key in the
     * bytes.
     */
    override fun encode(): ByteArray = JSONObject().put("content", content).put("zqContent", zqContent).toString().toByteArray()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        // This string is written after content, and a reader must take the two strings in that
        // order.
        parcel.writeString(zqContent)
    }
}
