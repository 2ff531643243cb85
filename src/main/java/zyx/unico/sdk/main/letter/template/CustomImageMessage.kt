package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * An image message: its uploaded URL, the local file while it uploads, its size, and the upload
 * progress (0-100) that the bubble shows. type and contentId name paid or chat-up images.
 */
@MessageTag(value = "app:customImage", flag = MessageTag.ISCOUNTED)
class CustomImageMessage(
    val remoteUrl: String,
    val localPath: String,
    val width: Int,
    val height: Int,
    val timestamp: Int,
    private var progress: Int,
    val type: Int = 0,
    val contentId: Int = 0
) : MessageContent() {

    constructor(data: ByteArray) : this(JSONObject(String(data)))

    private constructor(json: JSONObject) : this(
        json.optString("remoteUrl"), json.optString("localPath"), json.optInt("width"), json.optInt("height"),
        json.optInt("timestamp"), json.optInt("progress", 100), json.optInt("type"), json.optInt("contentId")
    )

    fun getProgress(): Int = progress

    fun setProgress(progress: Int) {
        this.progress = progress
    }

    override fun encode(): ByteArray = JSONObject()
        .put("remoteUrl", remoteUrl)
        .put("localPath", localPath)
        .put("width", width)
        .put("height", height)
        .put("timestamp", timestamp)
        .put("progress", progress)
        .put("type", type)
        .put("contentId", contentId)
        .toString().toByteArray()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(encode())
    }
}
