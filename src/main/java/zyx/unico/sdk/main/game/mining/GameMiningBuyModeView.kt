package zyx.unico.sdk.main.game.mining

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class GameMiningBuyModeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
