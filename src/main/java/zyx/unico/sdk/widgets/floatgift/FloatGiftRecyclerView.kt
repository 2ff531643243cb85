/*
 * A RecyclerView subclass that adds nothing beyond its inflation constructor.
 */
package zyx.unico.sdk.widgets.floatgift

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FloatGiftRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
