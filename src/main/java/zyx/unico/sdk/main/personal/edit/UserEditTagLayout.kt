/*
 * A ConstraintLayout subclass for layouts to declare, with nothing added of its own.
 */
package zyx.unico.sdk.main.personal.edit

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class UserEditTagLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
