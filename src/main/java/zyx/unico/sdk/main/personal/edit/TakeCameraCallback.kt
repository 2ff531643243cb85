/*
 * Camera callback that sends the uploaded image URL to UserEditController.requestUpdate.
 */
package zyx.unico.sdk.main.personal.edit

import java.io.File

import zyx.unico.sdk.main.personal.others.AlbumUtils

class TakeCameraCallback : AlbumUtils.OnSelectCallback {

    override fun uploadSuccess(url: String) {
        UserEditController.requestUpdate(url)
    }

    /**
     * A selected file needs no action here, because only the uploaded URL is used.
     */
    override fun selectSuccess(file: File) { }

}
