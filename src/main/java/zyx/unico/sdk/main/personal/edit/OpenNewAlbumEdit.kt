/*
 * Click handler that opens NewAlbumEditActivity with the id and nickname from Util.self(), using
 * the view only for its context.
 */
package zyx.unico.sdk.main.personal.edit

import android.view.View

import zyx.unico.sdk.main.personal.profile.userinfo.album.NewAlbumEditActivity
import zyx.unico.sdk.tools.Util

object OpenNewAlbumEdit : Function1<View, Unit> {

    override fun invoke(it: View) {
        NewAlbumEditActivity.start(it.context, Util.self().id, Util.self().nickName)
    }

}
