/*
 * A response bean whose data payload is a single sign-in gift, supplied as the type argument to
 * BaseResponseBean.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import zyx.unico.sdk.basic.BaseResponseBean

class SignGiftBean:BaseResponseBean<SignGiftBean.SignGiftBeanData>() {

    /**
     * Gson reads the four JSON keys named in SerializedName; Serializable lets the record pass
     * through java.io serialization.
     */
    data class SignGiftBeanData(
        @SerializedName("giftCount") val giftCount: Int,
        @SerializedName("giftId") val giftId: Int,
        @SerializedName("giftImgUrl") val giftImgUrl: String,
        @SerializedName("giftName") val giftName: String
    ):Serializable

}
