/*
 * Wraps three album and head-image calls on the activity's API client and turns each asynchronous
 * response into a plain Kotlin callback. The calls differ in how they report failure: queryAlbum
 * calls back only on success, uploadHeadImage calls back either way with no result, and
 * updateHeadImage reports a Boolean.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.album

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2

class AlbumViewModel: ViewModel() {

    /**
     * The callback receives the list only on success. No failure handler is overridden here, so on
     * failure this callback is not invoked.
     */
    fun queryAlbum(activity: FragmentActivity, memberId: Int, callback: (List<Pic>)->Unit) {
        activity.getApi2().albumImageList(memberId, object : ApiRespListener<List<Pic>>() {
            override fun onSuccess(t: List<Pic>) {
                callback.invoke(t)
            }
        })
    }

    /*发布：上传头图*/
    fun uploadHeadImage(activity: FragmentActivity, imageUrls: String, callback: () ->Unit){
        activity.getApi2().uploadHeadImage(imageUrls, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                callback.invoke()
            }

            // The callback runs before the base failure handling, and the caller cannot tell
            // failure from success.
            override fun onFailure(e: Throwable) {
                callback.invoke()
                super.onFailure(e)
            }
        })
    }

    /*修改头图：编辑头图*/
    fun updateHeadImage(activity: FragmentActivity, imageIds: String, delImageIds: String, callback: (Boolean)->Unit) {
        activity.getApi2().updateHeadImage(imageIds, delImageIds, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                callback.invoke(true)
            }

            // Unlike upload, the base handling runs first, then false is passed so the caller can
            // branch on the outcome.
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                callback.invoke(false)
            }
        })
    }
}
