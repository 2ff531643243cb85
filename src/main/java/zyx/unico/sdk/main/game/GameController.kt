/*
 * Holds two process-wide LiveData values fed by network calls: the games for a source type and the
 * turntable's prize result. Callers trigger gamesList or gamePrizeResult, then observe the
 * matching LiveData, and each success replaces the previous value.
 */
package zyx.unico.sdk.main.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.game.GameMainBean
import zyx.unico.sdk.bean.game.GamePrizeResultBean

/** The games on offer from a screen, and the turntable's open-prize result. */
object GameController {

    /**
     * Exposed to callers only as read-only LiveData through getGameMainBeanLiveData.
     */
    private val gameMainBeanLiveData = MutableLiveData<List<GameMainBean>>()

    val gamePrizeResultBeanData = MutableLiveData<GamePrizeResultBean?>()

    fun getGameMainBeanLiveData(): LiveData<List<GameMainBean>> = gameMainBeanLiveData

    fun gamesList(sourceType: Int) {
        api2.gameList(sourceType, object : ApiRespListener<List<GameMainBean>?>() {
            override fun onSuccess(t: List<GameMainBean>?) {
                // A null answer becomes an empty list, so observers never receive null here.
                gameMainBeanLiveData.value = t ?: emptyList()
            }
        })
    }

    fun gamePrizeResult() {
        api2.zpPrizeResult(object : ApiRespListener<GamePrizeResultBean>() {
            override fun onSuccess(t: GamePrizeResultBean?) {
                // A null result is passed through as it is.
                gamePrizeResultBeanData.value = t
            }
        })
    }
}
