package zyx.unico.sdk.main.home.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class GirlSendInviteByCDView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
