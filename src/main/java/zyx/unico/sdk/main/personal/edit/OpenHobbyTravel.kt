/*
 * Click handler that opens UserEditHobbyActivity for the travel category, type 4, passing the
 * view's tag as text.
 */
package zyx.unico.sdk.main.personal.edit

import android.view.View

import zyx.unico.sdk.main.personal.edit.hobby.UserEditHobbyActivity

object OpenHobbyTravel : Function1<View, Unit> {

    override fun invoke(it: View) {
        // A view with no tag does nothing.
        if(it.tag == null) return
        UserEditHobbyActivity.start(it.context, "旅行足迹", 4, it.tag.toString())
    }

}
