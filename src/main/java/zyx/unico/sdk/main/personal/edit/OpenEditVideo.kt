/*
 * Click handler that opens EditVideoActivity with the id from Util.self() and the flag set to
 * false.
 */
package zyx.unico.sdk.main.personal.edit

import android.view.View

import zyx.unico.sdk.main.personal.profile.userinfo.video.EditVideoActivity
import zyx.unico.sdk.tools.Util

object OpenEditVideo : Function1<View, Unit> {

    override fun invoke(it: View) {
        EditVideoActivity.start(it.context, Util.self().id, false)
    }

}
