package zyx.unico.sdk.main.game.fist

import android.content.Context
import androidx.appcompat.app.AlertDialog
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.tools.Util

/** Rock-paper-scissors against targetId: the pick (1 rock, 2 scissors, 3 paper) goes to the server, which plays it out. */
class GuessFistDialog(private val context: Context, private val sourceType: Int, private val targetId: Int) {

    fun show() {
        AlertDialog.Builder(context).setTitle("猜拳").setItems(arrayOf("石头", "剪刀", "布")) { _, which ->
            api2.gameGuessFist(sourceType, targetId, which + 1, object : ApiRespListener<Any>() {
                override fun onSuccess(t: Any?) {
                    Util.showToast("已出拳，等待对方")
                }
            })
        }.show()
    }
}
