/*
 * Declares a ConstraintLayout subclass that adds nothing beyond its inflation constructor.
 */
package zyx.unico.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class AutoSelectChildConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
