/*
 * Shows a ranking in an alert dialog, with the title and request both passed in, so
 * DayGrandPrizeDialog reuses it for its own list.
 */
package zyx.unico.sdk.main.game

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.game.GameWeekBean
import zyx.unico.sdk.main.game.egg.EggGameRankAdapter

/** The turntable's ranking of the week: one row a member, with the beans and gifts they won. */
open class GameWeekDialog(
    private val context: Context,
    private val title: String = "本周排行",
    private val request: (ApiRespListener<List<GameWeekBean>?>) -> Unit = { api2.zpWeekRank(it) }
) {

    // Each call builds a new adapter and list, opens the dialog first, then fetches; the rows
    // appear when the answer arrives, and a null answer leaves the list empty.
    fun show() {
        val adapter = EggGameRankAdapter()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        AlertDialog.Builder(context).setTitle(title).setView(list).show()
        request(object : ApiRespListener<List<GameWeekBean>?>() {
            override fun onSuccess(t: List<GameWeekBean>?) {
                adapter.set(t ?: emptyList())
            }
        })
    }
}
