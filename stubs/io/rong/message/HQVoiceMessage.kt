// Stand-in for RongCloud's HQVoiceMessage ("RC:HQVCMsg"): a recorded voice file, its duration in
// seconds, its uploaded URL and an app-defined extra.
package io.rong.message

import android.net.Uri
import android.os.Parcel
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * Round-trips duration, remote URL and extra through JSON; the local path goes only into the
 * parcel, so a message rebuilt from bytes has none.
 */
@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
class HQVoiceMessage private constructor(val localPath: Uri?, val duration: Int) : MessageContent() {
    var fileUrl: Uri? = null
    var extra: String? = null

    constructor(data: ByteArray) : this(null, JSONObject(String(data)).optInt("duration")) {
        val json = JSONObject(String(data))
        fileUrl = json.optString("remoteUrl").ifEmpty { null }?.let { Uri.parse(it) }
        extra = json.optString("extra").ifEmpty { null }
    }

    override fun encode(): ByteArray =
        JSONObject().put("remoteUrl", fileUrl?.toString()).put("duration", duration).put("extra", extra).toString().toByteArray()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localPath?.toString())
        parcel.writeInt(duration)
        parcel.writeString(fileUrl?.toString())
        parcel.writeString(extra)
    }

    companion object {
        @JvmStatic
        fun obtain(localPath: Uri, duration: Int): HQVoiceMessage = HQVoiceMessage(localPath, duration)
    }
}
