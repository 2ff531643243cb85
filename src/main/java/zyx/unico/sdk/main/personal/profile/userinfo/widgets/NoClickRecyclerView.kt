/*
 * A RecyclerView subclass that adds nothing beyond the constructor used by layout inflation.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class NoClickRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
