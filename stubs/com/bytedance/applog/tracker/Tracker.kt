// Stand-in for ByteDance AppLog's click Tracker, which no public registry serves. It records the
// views and dialog buttons it is told were clicked.
package com.bytedance.applog.tracker

import android.content.DialogInterface
import android.view.View

object Tracker {
    /** Every click told, oldest first: a View, or a (DialogInterface, which) pair. */
    val clicks = mutableListOf<Any?>()

    @JvmStatic
    fun onClick(view: View?) {
        clicks.add(view)
    }

    @JvmStatic
    fun onClick(dialog: DialogInterface?, which: Int) {
        clicks.add(dialog to which)
    }
}
