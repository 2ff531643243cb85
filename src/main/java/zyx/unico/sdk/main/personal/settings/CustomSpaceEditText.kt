/*
 * An AppCompatEditText subclass that adds nothing beyond the constructor used by layout inflation.
 */
package zyx.unico.sdk.main.personal.settings

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomSpaceEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
