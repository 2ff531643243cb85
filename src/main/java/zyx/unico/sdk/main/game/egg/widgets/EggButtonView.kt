package zyx.unico.sdk.main.game.egg.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import zyx.unico.sdk.R

/** One draw button of the egg game: its text and, below, its price; greyed while disabled. */
class EggButtonView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val text = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
    }

    init {
        setBackgroundResource(R.drawable.game_cell)
        addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setUIData(text: String?, subText: String?) {
        this.text.text = "${text ?: ""}\n${subText ?: ""}"
    }
}
