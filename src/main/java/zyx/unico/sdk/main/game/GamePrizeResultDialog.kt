/*
 * Shows the result's content as the message of a plain alert with one dismiss button; nothing is
 * kept between calls.
 */
package zyx.unico.sdk.main.game

import android.content.Context
import androidx.appcompat.app.AlertDialog
import zyx.unico.sdk.bean.game.GamePrizeResultBean

/** The turntable's open-prize result for the user. */
class GamePrizeResultDialog(private val context: Context) {

    fun show(result: GamePrizeResultBean) {
        AlertDialog.Builder(context).setTitle("开奖结果").setMessage(result.content).setPositiveButton("知道了", null).show()
    }
}
