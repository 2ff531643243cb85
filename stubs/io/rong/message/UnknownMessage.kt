// Stand-in for RongCloud's UnknownMessage: the raw JSON body of an arriving message whose type is
// not registered (the app's command-like "app:*" and "liveRoom:*" events).
package io.rong.message

import android.os.Parcel
import io.rong.imlib.model.MessageContent

class UnknownMessage(private val data: ByteArray) : MessageContent() {
    override fun encode(): ByteArray = data

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(data)
    }
}
