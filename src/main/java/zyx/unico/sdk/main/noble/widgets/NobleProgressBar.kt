/*
 * A bare View that has no drawing, measuring or state of its own.
 */
package zyx.unico.sdk.main.noble.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

class NobleProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs)
