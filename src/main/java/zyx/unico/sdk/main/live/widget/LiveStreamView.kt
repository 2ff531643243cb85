/*
 * A FrameLayout subclass that layouts can declare; it adds nothing further.
 */
package zyx.unico.sdk.main.live.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class LiveStreamView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
