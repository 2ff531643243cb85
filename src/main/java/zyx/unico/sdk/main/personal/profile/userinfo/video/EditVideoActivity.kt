/*
 * Lets the user pick a video and set it as the profile video. The save button opens the system
 * content picker for video types. The chosen file is copied into a timestamped cache file and
 * uploaded through UploadFileUtil. On success the first returned url goes to
 * UserEditController.requestUpdateVideo on the UI thread, and the screen closes.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.personal.edit.UserEditController
import zyx.unico.sdk.tools.UploadFileUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/** Picks the profile video, uploads it and saves it. */
class EditVideoActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, memberId: Int, fromGuide: Boolean) {
            context.startActivity(Intent(context, EditVideoActivity::class.java).putExtra("memberId", memberId).putExtra("fromGuide", fromGuide))
        }
    }

    /**
     * Registered as a property because the Activity Result API needs registration before the
     * activity is started.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        val file = File(cacheDir, "video_${System.currentTimeMillis()}.mp4")
        // use closes both streams even when the copy throws.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        UploadFileUtil.uploadFiles(arrayOf(file.absolutePath)) { status, _, _, urls ->
            if (status == UploadFileUtil.UploadStatus.SUCCESS) Util.runOnUIThread {
                urls.firstOrNull()?.let { UserEditController.requestUpdateVideo(it) }
                // The screen closes only after a successful upload, so a failed upload leaves it
                // open.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_edit_text)
        title = "我的视频"
        findViewById<View>(R.id.editTextValue).visibility = View.GONE
        findViewById<TextView>(R.id.editTextSave).run {
            text = "选择视频"
            setOnClickCallback { pick.launch("video/*") }
        }
    }
}
