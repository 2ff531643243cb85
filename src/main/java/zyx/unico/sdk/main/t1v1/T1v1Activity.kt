package zyx.unico.sdk.main.t1v1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.t1v1.T1v1StatusInfo
import zyx.unico.sdk.tools.ViewUtil

/**
 * The 1v1 call screen: it asks the server to invite the member (or to match one) and shows the
 * call's state as T1v1Controller keeps it; hanging up ends the call. Audio and video need a media
 * SDK that is not here, so the screen shows the state only.
 */
class T1v1Activity : PureBaseActivity() {
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }
    private val callType by lazy { intent.getIntExtra("callType", 2) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_t1v1)
        val state = findViewById<TextView>(R.id.callState)
        val kind = getString(if (callType == 1) R.string.t1v1_audio else R.string.t1v1_video)
        T1v1Controller.getT1v1Status().observe(this) {
            state.text = if (it.status == 0) kind else getString(R.string.t1v1_waiting, kind)
        }
        ViewUtil.setOnClickCallback(findViewById(R.id.hangUp)) {
            T1v1Controller.requestClose()
            finish()
        }
        if (savedInstanceState != null) return
        val listener = object : ApiRespListener<T1v1StatusInfo>() {
            override fun onSuccess(t: T1v1StatusInfo?) {
                T1v1Controller.notifyT1v1StatusInfoChanged(t ?: T1v1StatusInfo(1, memberId))
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                finish()
            }
        }
        if (intent.getBooleanExtra("quickMatch", false)) getApi2(this).t1v1QuickMatch(callType, listener)
        else getApi2(this).t1v1Invite(memberId, callType, intent.getIntExtra("source", 0), listener)
    }

    companion object {
        /** callType 1 is audio, 2 video. */
        fun startToInvite(activity: FragmentActivity?, memberId: Int, callType: Int, source: Int) {
            activity?.startActivity(Intent(activity, T1v1Activity::class.java)
                .putExtra("memberId", memberId).putExtra("callType", callType).putExtra("source", source))
        }

        /** Waits for the server to match a member, for an audio call when audio is true. */
        fun startForWaitingQuickMatch(context: Context, audio: Boolean) {
            context.startActivity(Intent(context, T1v1Activity::class.java)
                .putExtra("quickMatch", true).putExtra("callType", if (audio) 1 else 2)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
