/*
 * Carries a tip message for the IM library, holding text variants, a local id, an optional game
 * type and result, a notice string and a sign. An instance is built either from the received JSON
 * bytes or from a Parcel. encode writes the same keys back as JSON, and writeToParcel writes the
 * fields in the exact order the Parcel constructor reads them. The companion CREATOR lets Android
 * rebuild instances from a parcel.
 */
package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * The tag's value is the type name under which this content is registered and encoded.
 */
@MessageTag(value = "app:leftTips", flag = 3)
class LeftTipsMessage : MessageContent {
    val content: String
    val zqContent: String
    val localMsgId: Int
    val gameType: Int?
    val gameResult: String
    val noticeStr: String
    val sign: String

    /**
     * The bytes are decoded with the platform default charset, matching encode. Missing keys
     * become empty strings or 0, so gameType is never null after JSON decoding.
     */
    constructor(data: ByteArray) : super() {
        JSONObject(String(data)).apply {
            content = optString("content")
            zqContent = optString("zqContent")
            localMsgId = optInt("localMsgId")
            gameType = optInt("gameType")
            gameResult = optString("gameResult")
            noticeStr = optString("noticeStr")
            sign = optString("sign")
        }
    }


    constructor(parcel: Parcel) : super() {
        content = parcel.readString() ?: ""
        zqContent = parcel.readString() ?: ""
        localMsgId = parcel.readInt()
        // The read order must mirror writeToParcel. A gameType that was null when written arrives
        // here as -1.
        gameType = parcel.readInt()
        gameResult = parcel.readString() ?: ""
        noticeStr = parcel.readString() ?: ""
        sign = parcel.readString() ?: ""
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(zqContent)
        parcel.writeInt(localMsgId)
        parcel.writeInt(gameType ?: -1)
        parcel.writeString(gameResult)
        parcel.writeString(noticeStr)
        parcel.writeString(sign)
    }

    override fun encode(): ByteArray {
        val jsonStr = JSONObject()
            .put("content", content)
            .put("zqContent", zqContent)
            .put("localMsgId", localMsgId)
            .put("gameType", gameType)
            .put("gameResult", gameResult)
            .put("noticeStr", noticeStr)
            .put("sign", sign)
            .toString()
        return jsonStr.toByteArray()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeftTipsMessage> {
        override fun createFromParcel(parcel: Parcel): LeftTipsMessage {
            return LeftTipsMessage(parcel)
        }

        override fun newArray(size: Int): Array<LeftTipsMessage?> {
            return arrayOfNulls(size)
        }
    }

}
