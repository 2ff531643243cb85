package zyx.unico.sdk.widgets.giftbag

import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester
import zyx.unico.sdk.basic.POST
import zyx.unico.sdk.basic.request
import zyx.unico.sdk.bean.gift.GiftListBean
import zyx.unico.sdk.tools.Util

/**
 * Sending gifts, which the server charges: successCallback runs only when it answers code 0,
 * otherwise its message is shown.
 */
object GiftController {

    /**
     * Sends [giftCount] of [gift] to [memberId] in a 1v1 call or a private chat ([sceneType]);
     * [packageFlag] 1 takes the gifts from the user's bag; [source] names the screen it came from.
     */
    fun requestSendGiftBy1v1OrPrivateChat(
        sceneType: Int,
        memberId: Int,
        gift: GiftListBean,
        giftCount: Int,
        packageFlag: Int,
        source: String,
        successCallback: () -> Unit
    ) {
        Requester.request("gift/send")
            .method(POST)
            .addParam("sceneType").value(sceneType)
            .addParam("receiveMemberId").value(memberId)
            .addParam("giftId").value(gift.giftId)
            .addParam("giftCount").value(giftCount)
            .addParam("packageFlag").value(packageFlag)
            .addParam("source").value(source)
            .responseAsync {
                if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) successCallback()
                else Util.showToast(it.parsedData.message.takeUnless { m -> m.isNullOrEmpty() } ?: "网络连接失败，请稍后重试")
            }
    }
}
