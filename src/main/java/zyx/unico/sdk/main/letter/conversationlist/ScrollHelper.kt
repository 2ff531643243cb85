package zyx.unico.sdk.main.letter.conversationlist

import android.widget.ListView

object ScrollHelper {
    /** True when the list shows its first row from its top, so a pull may refresh. */
    fun checkContentCanBePulledDown(listView: ListView): Boolean =
        listView.childCount == 0 || (listView.firstVisiblePosition == 0 && listView.getChildAt(0).top >= listView.paddingTop)
}
