package zyx.unico.sdk.main.home.widgets

import android.content.Context
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util

/** The boy-select request has ended: the tile shows "配对" again and takes taps. */
class AutoGirlInviteRemindListener(private val holder: MakeNewTopView.MakeTopViewHolder, private val view: MakeNewTopView) : ApiRespListener<Any?>() {
    override fun onSuccess(t: Any?) {
        holder.boySelectText(false)
    }

    override fun onFailure(e: Throwable) {
        super.onFailure(e)
        holder.boySelectText(false)
    }
}

/**
 * A switch of the user's has been set to newValue on the server: the user's own info is fetched
 * again so that the next tap toggles from the new value.
 */
open class SwitchListener(private val newValue: Int) : ApiRespListener<Any?>() {
    override fun onSuccess(t: Any?) {
        Util.showToast(if (newValue == 1) "已开启" else "已关闭")
        AppUserController.requestSelfInfo()
    }
}

class GirlMatchNewListener(holder: MakeNewTopView.MakeTopViewHolder, newValue: Int) : SwitchListener(newValue)

class GirlMatchVoiceListener(holder: MakeNewTopView.MakeTopViewHolder, newValue: Int) : SwitchListener(newValue)

class FakeRecommendListener(holder: MakeNewTopView.MakeTopViewHolder, newValue: Int) : SwitchListener(newValue)

class VideoHarassListener(holder: MakeNewTopView.MakeTopViewHolder, newValue: Int) : SwitchListener(newValue)

/** The user meets the featured-video terms: the video quick match opens. */
class GirlSelectOldListener(private val context: Context) : ApiRespListener<Any?>() {
    override fun onSuccess(t: Any?) {
        T1v1Activity.startForWaitingQuickMatch(context, false)
    }
}

/** The user meets the featured-video terms: the video quick match opens. */
class BoySelectOldListener(private val holder: MakeNewTopView.MakeTopViewHolder) : ApiRespListener<Any?>() {
    override fun onSuccess(t: Any?) {
        T1v1Activity.startForWaitingQuickMatch(holder.itemView.context, false)
    }
}
