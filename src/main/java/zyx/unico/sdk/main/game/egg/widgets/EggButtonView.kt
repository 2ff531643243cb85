package zyx.unico.sdk.main.game.egg.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class EggButtonView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
