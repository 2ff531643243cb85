/*
 * A cell showing one bet size as a 20 dp icon beside the amount text, on the shared cell
 * background. setup loads the icon and the text. Selection changes nothing but the view's selected
 * state.
 */
package zyx.unico.sdk.main.game.mining

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import zyx.unico.sdk.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

/** One bet size of the mining wheel: the coin and the amount; the selected one is lit. */
class GameMiningBuyModeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val icon = ImageView(context)
    private val amount = TextView(context).apply { setTextColor(Color.BLACK) }

    init {
        setBackgroundResource(R.drawable.game_cell)
        addView(LinearLayout(context).apply {
            addView(icon, LinearLayout.LayoutParams(Util.dpToPx(20), Util.dpToPx(20)))
            addView(amount)
        })
    }

    fun setup(iconUrl: String, betAmount: String?) {
        ViewUtil.load(icon, iconUrl)
        // A null amount shows an empty text.
        amount.text = betAmount
    }

    fun setSelect(selected: Boolean) {
        isSelected = selected
    }
}
