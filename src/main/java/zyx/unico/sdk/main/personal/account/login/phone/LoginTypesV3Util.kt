/*
 * Supports phone login with three helpers: posting a message to a shared observable, showing
 * LogoutUserFreezingDialog and continuing only when it reports a reactivate click, and turning a
 * third-party avatar URL into a server URL by downloading it to the cache and then uploading that
 * file.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import java.io.File

import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.bean.live.lifecycle.LiveMutableLiveData
import zyx.unico.sdk.main.personal.settings.main.LogoutUserFreezingDialog
import zyx.unico.sdk.tools.DownloadUtil
import zyx.unico.sdk.tools.UploadFileUtil
import zyx.unico.sdk.tools.Util

object LoginTypesV3Util {

    val loginType4004Event = LiveMutableLiveData<String>()
    fun setLoginType4004Event(message: String) { loginType4004Event.postValue(message) }

    /**
     * If no activity is on top, no dialog appears and callback never runs; a null tip is shown as
     * an empty string.
     */
    fun requireUserAccept4022(tip: String?, callback: ()->Unit) {
        Activities.get().top?.let {
            LogoutUserFreezingDialog.Builder(it).setCallback(object : LogoutUserFreezingDialog.Callback {
                override fun onReactiveCLick() {
                    callback()
                }
            }, tip ?: "").show()
        }
    }

    /**
     * The callback gets an empty string for a null or empty URL (immediately, on the caller's
     * thread) or a failed download; otherwise it gets the first uploaded URL, or an empty string
     * when none comes back.
     */
    fun requireUploadAvatar(thirdAvatarUrl: String?, callback: (String)->Unit) {
        if (thirdAvatarUrl.isNullOrEmpty()) {
            callback("")
            return
        }

        // 先把第三方头像下载到缓存，再上传换取服务器地址
        val saveFile = File(Util.appContext.cacheDir, "avatars/${System.currentTimeMillis()}.jpg")
        // Only the success and failure statuses are acted on; any other status is ignored.
        DownloadUtil.download(thirdAvatarUrl, saveFile) { status, _, _ ->
            when (status) {
                DownloadUtil.Status.DOWNLOAD_SUCCESS -> {
                    UploadFileUtil.uploadFiles(arrayOf(saveFile.absolutePath)) { uploadStatus, _, _, urls ->
                        when (uploadStatus) {
                            UploadFileUtil.UploadStatus.SUCCESS -> Util.runOnUIThread { callback(urls.firstOrNull() ?: "") }
                            UploadFileUtil.UploadStatus.FAILED -> Util.runOnUIThread {callback(urls.firstOrNull() ?: "") }
                            else -> {}
                        }
                    }
                }
                DownloadUtil.Status.DOWNLOAD_FAILED -> Util.runOnUIThread { callback("") }
                else -> {}
            }
        }
    }
}
