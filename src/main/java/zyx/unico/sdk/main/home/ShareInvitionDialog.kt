/*
 * Shows an alert over the given activity with the invitation code and share link. The copy button
 * puts the link on the clipboard as plain text labeled "invite", then shows a toast. The clipboard
 * service comes from the constructor's context, while the alert uses the activity passed to show.
 */
package zyx.unico.sdk.main.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import zyx.unico.sdk.bean.ShareInvitationBean
import zyx.unico.sdk.tools.Util

/** Shares the invitation: shows the link and the code, and copies the link to hand on. */
class ShareInvitionDialog(private val context: Context) {

    fun show(bean: ShareInvitationBean, activity: FragmentActivity) {
        // A null invitationCode is shown as an empty code.
        AlertDialog.Builder(activity)
            .setTitle("邀请好友")
            .setMessage("邀请码：${bean.invitationCode ?: ""}\n${bean.shareLinkUrl}")
            .setPositiveButton("复制链接") { _, _ ->
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("invite", bean.shareLinkUrl))
                Util.showToast("已复制")
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
