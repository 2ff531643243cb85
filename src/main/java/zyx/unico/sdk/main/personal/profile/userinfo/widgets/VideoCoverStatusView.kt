/*
 * A ConstraintLayout subclass that adds nothing beyond the constructor used by layout inflation.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class VideoCoverStatusView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
