/*
 * Starts an image pick for the edit screen, choosing the source by which button was clicked.
 */
package zyx.unico.sdk.main.personal.edit

import zyx.unico.sdk.R
import zyx.unico.sdk.main.personal.others.AlbumUtils

class AlbumTypeSelector(private val activity: UserEditActivity) : Function2<Int, Int, Unit> {

    override fun invoke(id: Int, clippingMode: Int) {
        // the camera button selects type 2, anything else type 1
        val type = when(id) {
            R.id.btn_camera -> 2
            else -> 1
        }
        // Each call builds a new AvatarAlbumCallback, so the uploaded URL goes to
        // UserEditController.requestUpdate.
        AlbumUtils.init(type, activity, true, 1080, 1080, clippingMode = clippingMode, callback = AvatarAlbumCallback())
    }

}
