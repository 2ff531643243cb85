/*
 * Generic envelope for server replies, whose JSON keys code, message, requestTime, serverTime,
 * success, totalCount and data map onto these fields.
 */
package zyx.unico.sdk.basic

import com.google.gson.annotations.SerializedName
import com.jiandanlangman.requester.ParsedData
import java.io.Serializable

open class BaseResponseBean<T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("requestTime")
    val requestTime: Long = 0,
    @SerializedName("serverTime")
    val serverTime: Long = 0,
    @SerializedName("success")
    val success: Boolean = true,
    @SerializedName("totalCount")
    val totalCount: Int = 0,
    @SerializedName("data")
    val data: T? = null,
): ParsedData, Serializable {
    /**
     * Builds a new envelope with the same metadata but a payload of another type, leaving this one
     * unchanged.
     */
    fun <V> replaceData(newData: V): BaseResponseBean<V> {
        return BaseResponseBean(code, message, requestTime, serverTime, success, totalCount, newData)
    }
}
