/*
 * Passes the URL of an uploaded album image to UserEditController.requestUpdate.
 */
package zyx.unico.sdk.main.personal.edit

import zyx.unico.sdk.main.personal.others.AlbumUtils

class AvatarAlbumCallback : AlbumUtils.OnSelectCallback {

    override fun uploadSuccess(url: String) {
        UserEditController.requestUpdate(url)
    }

}
