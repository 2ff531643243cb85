/*
 * Wraps the drift-bottle API calls and publishes their results through LiveData fields that a
 * screen observes. The scoop, detail, reply and random-content requests each write one field from
 * their response. Throwing a bottle either posts the text directly or first uploads a file and
 * then posts the returned URL. Both throw paths move throwBottleLoading through LOADING, then
 * SUCCESS or FAILURE, and then IDLE, so the field always ends at IDLE.
 */
package zyx.unico.sdk.main.driftbottle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.driftbottle.DriftBottleDetailBean
import zyx.unico.sdk.bean.driftbottle.DriftBottleRandomBean
import zyx.unico.sdk.tools.UploadFileUtil
import zyx.unico.sdk.tools.Util

class DriftBottleViewModel : ViewModel() {
    val driftBottleListLiveData = MutableLiveData<List<String>>()
    val driftBottleDetailBeanLiveData = MutableLiveData<DriftBottleDetailBean>()
    val replySuccessEvent = MutableLiveData<Any>()
    val throwBottleLoading = MutableLiveData<LoadStatus>()
    val randomContentLiveData = MutableLiveData<String>()
    fun scoopBottle() {
        getApi2().scoopBottle(object : ApiRespListener<List<String>?>() {
            override fun onSuccess(t: List<String>?) {
                // A null list and a failed request both publish an empty list, so observers cannot
                // tell an empty scoop from an error.
                driftBottleListLiveData.value = t ?: emptyList()
            }

            override fun onFailure(e: Throwable) {
                driftBottleListLiveData.value = emptyList()
            }
        })
    }

    fun getBottleDetail(bottleId: Int) {
        // Only success is handled, so a failed request publishes nothing and the detail field
        // keeps its previous value.
        getApi2().getBottleDetail(bottleId, object : ApiRespListener<DriftBottleDetailBean>() {
            override fun onSuccess(t: DriftBottleDetailBean) {
                driftBottleDetailBeanLiveData.value = t
            }
        })
    }

    fun sendReplyBottle(bottleId: Int) {
        getApi2().sendReplyBottle(bottleId, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                // Reset right away so the event is delivered only once
                replySuccessEvent.value = Any()
                replySuccessEvent.value = null
            }
        })
    }

    fun throwTextBottle(bottleType: Int, content: String) {
        throwBottleLoading.value = LoadStatus.LOADING
        // A null content URL marks a text-only throw; the upload path passes the uploaded file's
        // URL here instead.
        getApi2().throwBottle(bottleType, content, null, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                throwBottleLoading.value = LoadStatus.SUCCESS
                // Active observers receive SUCCESS and then IDLE at once, while an observer that
                // becomes active later sees only IDLE.
                throwBottleLoading.value = LoadStatus.IDLE
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                throwBottleLoading.value = LoadStatus.FAILURE
                throwBottleLoading.value = LoadStatus.IDLE
            }
        })
    }

    /**
     * Sends the throw once the upload has finished, and drives the same
     * LOADING→SUCCESS/FAILURE→IDLE sequence.
     */
    private fun requestThrowBottle(
        bottleType: Int,
        content: String,
        contentUrl: String,
    ) {
        getApi2().throwBottle(bottleType, content, contentUrl, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                throwBottleLoading.value = LoadStatus.SUCCESS
                throwBottleLoading.value = LoadStatus.IDLE
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                throwBottleLoading.value = LoadStatus.FAILURE
                throwBottleLoading.value = LoadStatus.IDLE
            }
        })
    }

    fun throwBottle(bottleType: Int, content: String, contentUrl: String, voiceDuration: Long = 0) {
        throwBottleLoading.value = LoadStatus.LOADING
        // Only the SUCCESS and FAILED upload statuses are acted on; any other status leaves
        // throwBottleLoading at LOADING.
        UploadFileUtil.uploadFile(contentUrl) { status, _, _, fileUrl ->
            when (status) {
                UploadFileUtil.UploadStatus.SUCCESS -> {
                    // Voice bottles carry their duration in the uploaded URL
                    val url = if (bottleType == 2) {
                        "$fileUrl?time=$voiceDuration"
                    } else {
                        fileUrl
                    }
                    // For bottleType 2 with voiceDuration 12 and a fileUrl ending in "f.amr", the
                    // throw is sent with "f.amr?time=12". Other types send fileUrl unchanged, and
                    // voiceDuration defaults to 0.
                    requestThrowBottle(bottleType, content, url)
                }

                UploadFileUtil.UploadStatus.FAILED -> {
                    Util.showToast("上传失败")
                    // LiveData.setValue must be called on the main thread, so the failure states
                    // are set inside runOnUIThread.
                    Util.runOnUIThread {
                        throwBottleLoading.value = LoadStatus.FAILURE
                        throwBottleLoading.value = LoadStatus.IDLE
                    }
                }
                else -> {}
            }
        }
    }

    fun getBottleRandomContent() {
        getApi2().getBottleRandomContent(object : ApiRespListener<DriftBottleRandomBean>() {
            override fun onSuccess(t: DriftBottleRandomBean) {
                // Only randomContent is kept from the response, and a failed request publishes
                // nothing.
                randomContentLiveData.value = t.randomContent
            }
        })
    }
}
