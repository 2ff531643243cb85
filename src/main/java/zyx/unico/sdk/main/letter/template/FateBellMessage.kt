package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * The "fate bell" match notice about the member memberId; a woman answers it with a chat-up.
 */
@MessageTag(value = "app:fateBell", flag = MessageTag.ISCOUNTED)
class FateBellMessage(val memberId: Int) : MessageContent() {

    constructor(data: ByteArray) : this(JSONObject(String(data)).optInt("memberId"))

    override fun encode(): ByteArray = JSONObject().put("memberId", memberId).toString().toByteArray()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(memberId)
    }
}
