package zyx.unico.sdk.main.letter.template

import android.os.Parcel
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * A video message: its URL, size and send progress (0-100). A received video of type other than 0
 * is locked until bought (contentId); messagePrice is the charm it earned and replyAwardMessage the
 * reward text for replying, both set by the server.
 */
@MessageTag(value = "app:customVideo", flag = MessageTag.ISCOUNTED)
class CustomVideoMessage(
    val url: String,
    val width: Int,
    val height: Int,
    val timestamp: Int,
    private var progress: Int,
    val type: Int,
    val contentId: Int
) : MessageContent() {
    var messagePrice: Double = 0.0
        private set
    var replyAwardMessage: String? = null
        private set

    constructor(data: ByteArray) : this(JSONObject(String(data)))

    private constructor(json: JSONObject) : this(
        json.optString("url"), json.optInt("width"), json.optInt("height"), json.optInt("timestamp"),
        json.optInt("progress", 100), json.optInt("type"), json.optInt("contentId")
    ) {
        messagePrice = json.optDouble("messagePrice", 0.0)
        replyAwardMessage = json.optString("replyAwardMessage").ifEmpty { null }
    }

    fun getProgress(): Int = progress

    fun setProgress(progress: Int) {
        this.progress = progress
    }

    override fun encode(): ByteArray = JSONObject()
        .put("url", url)
        .put("width", width)
        .put("height", height)
        .put("timestamp", timestamp)
        .put("progress", progress)
        .put("type", type)
        .put("contentId", contentId)
        .put("messagePrice", messagePrice)
        .put("replyAwardMessage", replyAwardMessage)
        .toString().toByteArray()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(encode())
    }
}
