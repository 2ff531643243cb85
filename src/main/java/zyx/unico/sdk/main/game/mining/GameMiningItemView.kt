/*
 * An award cell whose text is the award name above the user's bet, redrawn when either changes. A
 * tap forwards the award id to GameMiningManager's bet. The three select methods each set the
 * selected state by comparing this cell's award id with an id or list given by the caller.
 */
package zyx.unico.sdk.main.game.mining

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.GameMiningItemInfo
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/** One award cell of the mining wheel: its name and the user's bet on it; a tap bets on it. Lit while the draw passes it. */
class GameMiningItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val text = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
    }
    /**
     * Null until setup, so taps before then do nothing.
     */
    private var info: GameMiningItemInfo? = null
    /**
     * Shown as "0" until updateBuyValue is called.
     */
    private var buyValue: String? = "0"

    init {
        setBackgroundResource(R.drawable.game_cell)
        addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickCallback { info?.let { GameMiningManager.get().bet(it.awardId) } }
    }

    fun setup(info: GameMiningItemInfo) {
        this.info = info
        showText()
    }

    fun updateBuyValue(value: String?) {
        buyValue = value
        showText()
    }

    private fun showText() {
        text.text = "${info?.awardName ?: ""}\n$buyValue"
    }

    fun selectIdList(idList: MutableList<Int>) {
        // With no info the id is null and is not in the list, so the cell deselects.
        isSelected = info?.awardId in idList
    }

    fun selectIdx(idx: Int) {
        isSelected = info?.awardId == idx
    }

    fun selectIdxList(idxList: MutableList<Int>) {
        isSelected = info?.awardId in idxList
    }
}
