package zyx.unico.sdk.widgets

import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester
import zyx.unico.sdk.basic.POST
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.request
import zyx.unico.sdk.tools.Util

/**
 * Paid content (kind 1: a locked video). The server decides: mode 0 asks whether the user has
 * already bought [id], mode 1 buys it. The callback gets true only when the server answers code 0;
 * a refused purchase shows the server's message.
 */
object ArticlePurchaseUtil {

    fun buy(activity: PureBaseActivity, mode: Int, kind: Int, id: Int, callback: (Boolean) -> Unit) {
        Requester.request("article/buy")
            .method(POST)
            .addParam("buyType").value(mode)
            .addParam("articleType").value(kind)
            .addParam("articleId").value(id)
            .responseAsync {
                if (activity.isFinishing || activity.isDestroyed) return@responseAsync
                val bought = it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0
                if (!bought && mode == 1) Util.showToast(it.parsedData.message.takeUnless { m -> m.isNullOrEmpty() } ?: "购买失败，请稍后重试")
                callback(bought)
            }
    }
}
