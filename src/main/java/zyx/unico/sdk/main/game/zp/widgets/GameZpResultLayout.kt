package zyx.unico.sdk.main.game.zp.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class GameZpResultLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
