/*
 * Click handler that opens UserEditHobbyActivity for the film and TV category, type 5, with the
 * view's tag.
 */
package zyx.unico.sdk.main.personal.edit

import android.view.View

import zyx.unico.sdk.main.personal.edit.hobby.UserEditHobbyActivity

object OpenHobbyMovies : Function1<View, Unit> {

    override fun invoke(it: View) {
        // A view with no tag does nothing.
        if(it.tag == null) return
        UserEditHobbyActivity.start(it.context, "喜欢的影视剧", 5, it.tag.toString())
    }

}
