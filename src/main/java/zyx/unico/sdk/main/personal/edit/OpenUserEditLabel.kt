/*
 * Click handler that opens UserEditLabelActivity, passing the clicked view's tag as text.
 */
package zyx.unico.sdk.main.personal.edit

import android.view.View

import zyx.unico.sdk.main.personal.edit.label.UserEditLabelActivity

object OpenUserEditLabel : Function1<View, Unit> {

    override fun invoke(it: View) {
        // A view with no tag does nothing.
        if(it.tag == null) return
        UserEditLabelActivity.start(it.context, it.tag.toString())
    }

}
