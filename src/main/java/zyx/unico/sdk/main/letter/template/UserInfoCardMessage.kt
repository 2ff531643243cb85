package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

/**
 * The card of the other user that opens a chat; its row shows no time.
 */
@MessageTag(value = "app:userInfoCard", flag = MessageTag.ISCOUNTED)
class UserInfoCardMessage(private val data: ByteArray) : MessageContent() {

    override fun encode(): ByteArray = data

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(data)
    }
}
