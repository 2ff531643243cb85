/*
 * A plain ConstraintLayout for use in layout XML, adding no behavior.
 */
package zyx.unico.sdk.main.hd.invitation.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class InvitationTipLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
