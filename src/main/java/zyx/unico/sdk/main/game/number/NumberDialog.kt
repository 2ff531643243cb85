package zyx.unico.sdk.main.game.number

import android.content.Context
import androidx.appcompat.app.AlertDialog
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.tools.Util

/** Guess-the-number with targetId: the number picked (0 to 9) goes to the server, which plays it out. */
class NumberDialog(private val context: Context, private val sourceType: Int, private val targetId: Int) {

    fun show() {
        AlertDialog.Builder(context).setTitle("猜数字").setItems(Array(10) { "$it" }) { _, which ->
            api2.gameGuessNumber(sourceType, targetId, which, object : ApiRespListener<Any>() {
                override fun onSuccess(t: Any?) {
                    Util.showToast("已选数字，等待对方")
                }
            })
        }.show()
    }
}
