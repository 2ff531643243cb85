/*
 * A mining game panel that mirrors state held by GameMiningManager: once attached, it observes
 * balance, bet buttons, the prize list, the player's own bets and a countdown, and redraws the
 * matching child views. Prize data fills up to eight tile views and maps each awardId to its tile,
 * so bet amounts land on the right tile. The manager's animation listener is registered only once
 * prize data exists and is removed on detach. That listener drives tile highlighting, the lucky
 * animation and a reward toast shown once per record id.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import zyx.unico.sdk.bean.GameMiningBuyItemInfo
import zyx.unico.sdk.bean.GameMiningItemInfo
import zyx.unico.sdk.bean.GameResultInfo
import zyx.unico.sdk.bean.SelfMiningPlayingInfo
import zyx.unico.sdk.databinding.LayoutGameMining2Binding
import zyx.unico.sdk.databinding.ToastGameMiningRewardBinding
import zyx.unico.sdk.main.game.mining.GameMiningItemView
import zyx.unico.sdk.main.game.mining.GameMiningManager
import zyx.unico.sdk.main.game.mining.widgets.MiningLuckyAnimView
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.ToastUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.observe
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

class GameMiningZp2Layout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Passing this as parent attaches the inflated layout directly to this view.
     */
    private val binding: LayoutGameMining2Binding = LayoutGameMining2Binding.inflate(LayoutInflater.from(context), this)
    private val manager: GameMiningManager by lazy { GameMiningManager.get() }

    /**
     * Fixed eight slots; prizes past index 7 are skipped by setupGameData.
     */
    private val itemViews by lazy { arrayOf(binding.view1, binding.view2, binding.view3, binding.view4, binding.view5, binding.view6, binding.view7, binding.view8) }
    private var gameData: List<GameMiningItemInfo>? = null

    private val idRefView = mutableMapOf<Int, GameMiningItemView>()

    private var selfPlayingInfo: SelfMiningPlayingInfo? = null

    init {
        // Lets child views draw past this layout's bounds.
        clipChildren = false

        // Clicks only report an index to the manager; the selected look is applied when
        // buyButtonSelectedIdx emits back.
        binding.buyMode1.setOnClickCallback { manager.setBuyButtonIdx(0) }
        binding.buyMode2.setOnClickCallback { manager.setBuyButtonIdx(1) }
        binding.buyMode3.setOnClickCallback { manager.setBuyButtonIdx(2) }

        binding.selfBalance.setOnClickCallback { QuickRechargeActivity.show("game_wk") }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener was removed in onDetachedFromWindow, so a reattach with data already loaded
        // must register it again; on first attach setupGameData registers it instead.
        if (this.gameData != null)
            manager.setupAnimCallback(animCallback)

        manager.balanceStr.observe(this) { str -> binding.selfBalance.text = "$str " }

        manager.buyButton.observe(this) { setupBuyButton(it) }
        manager.buyButtonSelectedIdx.observe(this) { updateBuyButtonSelectedState(it) }
        manager.gameData.observe(this) {
            this.gameData = it
            setupGameData(it)
        }
        manager.selfPlayingInfo.observe(this) {
            this.selfPlayingInfo = it
            updateSelfPlayingData(it)
        }
        manager.countdownNum.observe(this) { updateCountdown(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        manager.removeAnimCallback()
    }

    /**
     * All three buttons share one icon, or an empty URL if none is set; the title and buttons
     * become visible only after button data arrives.
     */
    private fun setupBuyButton(buttons: Triple<GameMiningBuyItemInfo, GameMiningBuyItemInfo, GameMiningBuyItemInfo>) {
        val iconUrl = GameMiningManager.get().buyButtonImageUrl ?: ""

        binding.buyMode1.setup(iconUrl, buttons.first.betAmount)
        binding.buyMode2.setup(iconUrl, buttons.second.betAmount)
        binding.buyMode3.setup(iconUrl, buttons.third.betAmount)

        binding.buyModeTitle.visibility = VISIBLE
        binding.buyMode1.visibility = VISIBLE
        binding.buyMode2.visibility = VISIBLE
        binding.buyMode3.visibility = VISIBLE
    }

    private fun setupGameData(awards: List<GameMiningItemInfo>) {
        awards.forEachIndexed { i, award ->
            if (i < itemViews.size) {
                itemViews[i].setup(award)
                idRefView[award.awardId] = itemViews[i]
            }
        }
        // The player's bets may arrive before the prize list, so saved bets are reapplied once the
        // awardId map is rebuilt.
        selfPlayingInfo?.betInfos?.forEach {
            idRefView[it.awardId]?.updateBuyValue(it.betAmount)
        }
        manager.setupAnimCallback(animCallback)
    }

    /**
     * A null index matches none, so all three buttons are deselected.
     */
    private fun updateBuyButtonSelectedState(idx: Int?) {
        binding.buyMode1.setSelect(idx == 0)
        binding.buyMode2.setSelect(idx == 1)
        binding.buyMode3.setSelect(idx == 2)
    }

    private fun updateSelfPlayingData(info: SelfMiningPlayingInfo) {
        // Every tile is reset to "0" first, so a tile with no bet in the new info does not keep an
        // old amount.
        itemViews.forEach { it.updateBuyValue("0") }
        info.betInfos?.forEach {
            idRefView[it.awardId]?.updateBuyValue(it.betAmount)
        }
        // A null total shows as "0 "; a total of 30 shows as "30 ".
        binding.buyNum.text = info.betTotalAmount?.let { "$it " } ?: "0 "
    }

    /**
     * Null or -2 hides both views, -1 shows only the "results soon" title, and any other value
     * shows the countdown, e.g. 15 becomes "15 ".
     */
    private fun updateCountdown(value: Int?) {
        if (value == null || value == -2) {
            binding.playingTitle.visibility = GONE
            binding.playingCountdown.visibility = GONE
        } else if (value == -1) {
            binding.playingTitle.visibility = VISIBLE
            binding.playingTitle.text = "结果即将公布…"
            binding.playingCountdown.visibility = GONE
        } else {
            binding.playingTitle.visibility = VISIBLE
            binding.playingTitle.text = "倒计时："

            binding.playingCountdown.visibility = VISIBLE
            binding.playingCountdown.text = "$value "
        }
    }

    /**
     * Forwards each selection event to all eight tiles, leaving each tile to apply it.
     */
    private val animCallback = object : GameMiningManager.Listener {
        override fun onResultAnimationStart() {
            MiningLuckyAnimView.display()
        }

        override fun onResult(data: GameResultInfo) {
            showRewardToast(data.lastRecordId, data.awardResultMessage)
        }

        override fun onSelectedIdList(idList: MutableList<Int>) {
            itemViews.forEach { it.selectIdList(idList) }
        }

        override fun onSelectedIdx(idx: Int) {
            itemViews.forEach { it.selectIdx(idx) }
        }

        override fun onSelectedIdxList(idxList: MutableList<Int>) {
            Util.log("onSelectedIdxList ${idxList.joinToString("#")}")
            itemViews.forEach { it.selectIdxList(idxList) }
        }
    }

    companion object {
        /**
         * Stored in the companion, so it is shared by every instance of this layout.
         */
        private var gameResultDisplayedId: Int = 0
    }

    private fun showRewardToast(recordId: Int?, message: String?) {
        // A record already shown, such as one reported again after a reattach, is not toasted
        // twice. The id is saved only when a toast is actually shown, so a null or empty message
        // leaves that record eligible later.
        if (gameResultDisplayedId != recordId) {
            if (!message.isNullOrEmpty() && recordId != null) {
                ToastGameMiningRewardBinding.inflate(LayoutInflater.from(context)).run {
                    text.text = message
                    ToastUtil.showCustomToast(root)
                }
                gameResultDisplayedId = recordId
            }
        }
    }
}
