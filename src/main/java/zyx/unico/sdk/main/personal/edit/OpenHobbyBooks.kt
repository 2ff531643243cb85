/*
 * Click handler that opens UserEditHobbyActivity for the books category, type 3, passing the
 * view's tag as text.
 */
package zyx.unico.sdk.main.personal.edit

import android.view.View

import zyx.unico.sdk.main.personal.edit.hobby.UserEditHobbyActivity

object OpenHobbyBooks : Function1<View, Unit> {

    override fun invoke(it: View) {
        // A view with no tag does nothing.
        if(it.tag == null) return
        UserEditHobbyActivity.start(it.context, "喜欢的书籍", 3, it.tag.toString())
    }

}
