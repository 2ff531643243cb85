package zyx.unico.sdk.main.game.mining.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

class MiningLuckyAnimView(context: Context, attrs: AttributeSet?) : View(context, attrs)
