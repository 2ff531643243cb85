package zyx.unico.sdk.main.t1v1

import androidx.fragment.app.FragmentActivity
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.personal.UserInfo
import zyx.unico.sdk.widgets.dialog.SheetDialog

/** Starts 1v1 calls from the places that offer them. */
object T1v1Helper {
    /** Asks for a video or a voice call with the user; freeMin free minutes are offered first. */
    fun showVVCallDialog(activity: FragmentActivity?, user: UserInfo, freeMin: Int) {
        activity ?: return
        val video = activity.getString(R.string.t1v1_video) + if (freeMin > 0) activity.getString(R.string.t1v1_free_min, freeMin) else ""
        SheetDialog.Builder(activity)
            .addMenu(video) { _, _ -> T1v1Activity.startToInvite(activity, user.id, 2, 0) }
            .addMenu(activity.getString(R.string.t1v1_audio)) { _, _ -> T1v1Activity.startToInvite(activity, user.id, 1, 0) }
            .create().show()
    }
}
