package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * The local "waiting for the answer" placeholder of an AI chat; it is kept but not counted unread.
 */
@MessageTag(value = "app:aiInsertText", flag = MessageTag.ISPERSISTED)
class AiInsertTextMessage(val content: String) : MessageContent() {

    constructor(data: ByteArray) : this(JSONObject(String(data)).optString("content"))

    override fun encode(): ByteArray = JSONObject().put("content", content).toString().toByteArray()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }
}
