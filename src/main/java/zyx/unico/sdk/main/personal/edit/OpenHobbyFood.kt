/*
 * Click handler that opens UserEditHobbyActivity for the food category, type 1, with the view's
 * tag as text.
 */
package zyx.unico.sdk.main.personal.edit

import android.view.View

import zyx.unico.sdk.main.personal.edit.hobby.UserEditHobbyActivity

object OpenHobbyFood : Function1<View, Unit> {

    override fun invoke(it: View) {
        // A view with no tag does nothing.
        if(it.tag == null) return
        UserEditHobbyActivity.start(it.context, "喜欢的美食", 1, it.tag.toString())
    }

}
