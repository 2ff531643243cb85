/*
 * onCreate opens the camera once through the registered result launcher, whose callback closes the
 * screen when no photo comes back or hands the Bitmap to submit. submit saves a JPEG in the cache,
 * uploads it, and on the main thread posts the returned URL to member/realPersonAuth. A loading
 * dialog covers the upload and the request, and both a failed upload and the request's answer
 * dismiss it and finish.
 */
package zyx.unico.sdk.main.authv2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester
import java.io.File
import zyx.unico.sdk.basic.Compress
import zyx.unico.sdk.basic.POST
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.request
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.tools.UploadFileUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.dialog.loading.LoadingDialog

/**
 * The face-capture step of real-person verification: the camera takes a photo of the user, which
 * is uploaded and handed to the server to check against the avatar. The server's answer is shown;
 * on success the user's info is fetched again so the new status shows. The screen then closes.
 */
class RealPersonAuthCaptureActivity : PureBaseActivity() {

    companion object {
        fun to(context: Context) {
            context.startActivity(Intent(context, RealPersonAuthCaptureActivity::class.java))
        }
    }

    /**
     * Registered in a property initializer because the result API needs registration before the
     * activity starts; without an output URI the camera returns only a small thumbnail Bitmap
     * under data, and a cancel returns no Bitmap.
     */
    private val capture = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val photo = result.data?.extras?.get("data") as? Bitmap
        if (photo == null) finish() else submit(photo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation so the camera is not opened a second time; the pending result
        // still arrives through capture.
        if (savedInstanceState == null) {
            capture.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra("android.intent.extras.CAMERA_FACING", 1))
        }
    }

    private fun submit(photo: Bitmap) {
        val loading = LoadingDialog.Builder(this).create()
        loading.show()
        val file = File(cacheDir, "real_person_${System.currentTimeMillis()}.jpg")
        Compress(photo, Bitmap.CompressFormat.JPEG).quality(90).saveToFile(file)
        UploadFileUtil.uploadFile(file.absolutePath) { status, _, _, url ->
            Util.runOnUIThread {
                when (status) {
                    UploadFileUtil.UploadStatus.SUCCESS -> Requester.request("member/realPersonAuth")
                        .method(POST)
                        .addParam("imgUrl").value(url)
                        .responseAsync {
                            loading.dismiss()
                            // Success needs both no transport error and server code 0; otherwise
                            // the server message is shown, or a fixed network-failure text when
                            // that message is null or empty.
                            if (it.requestErrorCode == ErrorCode.NO_ERROR && it.parsedData.code == 0) {
                                Util.showToast("提交成功")
                                AppUserController.requestSelfInfo()
                            } else {
                                Util.showToast(it.parsedData.message.takeUnless { m -> m.isNullOrEmpty() } ?: "网络连接失败，请稍后重试")
                            }
                            finish()
                        }
                    UploadFileUtil.UploadStatus.FAILED -> {
                        loading.dismiss()
                        Util.showToast("照片上传失败，请重试")
                        finish()
                    }
                    else -> {}
                }
            }
        }
    }
}
