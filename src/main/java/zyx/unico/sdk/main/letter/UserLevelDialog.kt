package zyx.unico.sdk.main.letter

import androidx.fragment.app.FragmentActivity
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.conversation.PrivateDetailBean
import zyx.unico.sdk.widgets.dialog.AlertDialog

/** The intimacy with the chat's peer. */
class UserLevelDialog(private val activity: FragmentActivity) {
    fun show(detail: PrivateDetailBean?, memberId: Int) {
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.user_level_title))
            .setMessage(activity.getString(R.string.user_level_percent, (detail?.intimacyPercent ?: 0f).toInt()))
            .setPositiveButton(activity.getString(R.string.user_level_ok)) { _, _ -> }
            .create().show()
    }
}
