/*
 * A plain ConstraintLayout with the two-argument constructor that layout inflation uses.
 */
package zyx.unico.sdk.main.closefriend.rank

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class BestFriendZPLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
