/*
 * Builds an alert listing the given gifts one per line as name and count, for example "Rose x3",
 * with a single button that closes it. create only builds the dialog and the caller shows it.
 * Without setData the message is empty, and a null giftName shows as " x3".
 */
package zyx.unico.sdk.main.home.tools

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import zyx.unico.sdk.bean.gift.GiftListBean
import zyx.unico.sdk.main.home.IndexActivity

/** Shows the gifts a new user got on register. */
class NewUserGiftDialog {

    class Builder(private val activity: IndexActivity) {
        private var data: List<GiftListBean> = emptyList()

        fun setData(data: List<GiftListBean>): Builder {
            this.data = data
            return this
        }

        fun create(): Dialog = AlertDialog.Builder(activity)
            .setTitle("新人礼物")
            .setMessage(data.joinToString("\n") { "${it.giftName ?: ""} x${it.totalGiftAmount}" })
            .setPositiveButton("收下", null)
            .create()
    }
}
