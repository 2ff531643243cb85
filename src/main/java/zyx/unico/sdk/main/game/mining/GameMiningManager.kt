package zyx.unico.sdk.main.game.mining

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.GameMiningBuyItemInfo
import zyx.unico.sdk.bean.GameMiningInfo
import zyx.unico.sdk.bean.GameMiningItemInfo
import zyx.unico.sdk.bean.GameResultInfo
import zyx.unico.sdk.bean.SelfMiningPlayingInfo

/**
 * The mining game: the round the server runs (awards, bet sizes, countdown), the user's balance
 * and bets, and the draw at the end of each round, played out through the Listener. The server
 * takes the bets from the balance, or refuses them.
 */
class GameMiningManager private constructor() {

    /** Award ids throughout: of the user's bets, of the cell lit while the draw runs, of the cells drawn. */
    interface Listener {
        fun onResultAnimationStart()
        fun onResult(data: GameResultInfo)
        fun onSelectedIdList(idList: MutableList<Int>)
        fun onSelectedIdx(idx: Int)
        fun onSelectedIdxList(idxList: MutableList<Int>)
    }

    val balanceStr = MutableLiveData<String>()
    val buyButton = MutableLiveData<Triple<GameMiningBuyItemInfo, GameMiningBuyItemInfo, GameMiningBuyItemInfo>>()
    val buyButtonSelectedIdx = MutableLiveData<Int?>(0)
    val gameData = MutableLiveData<List<GameMiningItemInfo>>()
    val selfPlayingInfo = MutableLiveData<SelfMiningPlayingInfo>()
    val countdownNum = MutableLiveData<Int?>()
    var buyButtonImageUrl: String? = null
        private set

    private var info: GameMiningInfo? = null
    private var listener: Listener? = null
    private val handler = Handler(Looper.getMainLooper())

    /** Counts the round down; at 0 the draw is asked for while a wheel shows it, else counting stops. */
    private val tick: Runnable = Runnable {
        val left = (countdownNum.value ?: 0) - 1
        if (left > 0) {
            countdownNum.value = left
            scheduleTick()
        } else if (listener != null) {
            countdownNum.value = -1
            requestResult()
        }
    }

    private fun scheduleTick() = handler.postDelayed(tick, 1000)

    fun getRuleUrl() = info?.ruleUrl

    fun preload() = refresh()

    fun refresh() {
        api2.miningInfo(infoListener())
    }

    private fun infoListener() = object : ApiRespListener<GameMiningInfo>() {
        override fun onSuccess(t: GameMiningInfo) = update(t)
    }

    private fun update(t: GameMiningInfo) {
        info = t
        buyButtonImageUrl = t.buyButtonImageUrl
        balanceStr.value = t.balance ?: "0"
        if (t.buyButtons.size >= 3) buyButton.value = Triple(t.buyButtons[0], t.buyButtons[1], t.buyButtons[2])
        gameData.value = t.awards
        val self = t.selfPlayingInfo ?: SelfMiningPlayingInfo()
        selfPlayingInfo.value = self
        listener?.onSelectedIdList(self.betInfos.orEmpty().map { it.awardId }.toMutableList())
        handler.removeCallbacks(tick)
        countdownNum.value = t.countdown
        if (t.countdown > 0) scheduleTick()
    }

    fun setBuyButtonIdx(idx: Int) {
        buyButtonSelectedIdx.value = idx
    }

    /** Bets the selected size on an award; the answer is the round with the new balance and bets. */
    fun bet(awardId: Int) {
        val amount = info?.buyButtons?.getOrNull(buyButtonSelectedIdx.value ?: return)?.betAmount ?: return
        api2.miningBet(awardId, amount, infoListener())
    }

    private fun requestResult() {
        api2.miningResult(object : ApiRespListener<GameResultInfo>() {
            override fun onSuccess(t: GameResultInfo) = playResult(t)
            override fun onFailure(e: Throwable) = refresh()
        })
    }

    /** Lights the awards in turn twice round, stops on the drawn ones, reports, then loads the next round. */
    private fun playResult(result: GameResultInfo) {
        val awards = gameData.value.orEmpty()
        listener?.onResultAnimationStart()
        val steps = awards.size * 2
        for (step in 0 until steps) handler.postDelayed({ listener?.onSelectedIdx(awards[step % awards.size].awardId) }, step * 100L)
        handler.postDelayed({
            listener?.onSelectedIdxList(result.awardIds.orEmpty().toMutableList())
            listener?.onResult(result)
            refresh()
        }, steps * 100L)
    }

    fun setupAnimCallback(listener: Listener) {
        this.listener = listener
    }

    fun removeAnimCallback() {
        listener = null
    }

    companion object {
        private val instance by lazy { GameMiningManager() }

        fun get() = instance
    }
}
