/*
 * A ConstraintLayout with no behavior of its own, built from XML by its two-argument constructor.
 */
package zyx.unico.sdk.main.vips.svip.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class SVipRecordView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
