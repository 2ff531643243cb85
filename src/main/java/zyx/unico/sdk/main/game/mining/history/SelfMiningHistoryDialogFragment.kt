/*
 * Reuses GameHistoryFragment's list and rows, changing only the request, which asks miningHistory
 * for page 1 with 50 records.
 */
package zyx.unico.sdk.main.game.mining.history

import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.game.GameHistoryBean
import zyx.unico.sdk.main.game.GameHistoryFragment

/** The user's mining records, shown as the turntable's are. */
class SelfMiningHistoryDialogFragment : GameHistoryFragment() {

    override fun request(listener: ApiRespListener<List<GameHistoryBean>?>) = getApi2(this).miningHistory(1, 50, listener)

    companion object {
        fun newInstance() = SelfMiningHistoryDialogFragment()
    }
}
