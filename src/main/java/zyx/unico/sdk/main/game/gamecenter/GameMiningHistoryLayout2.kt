/*
 * A ConstraintLayout with no members of its own beyond the two-argument constructor.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class GameMiningHistoryLayout2(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
