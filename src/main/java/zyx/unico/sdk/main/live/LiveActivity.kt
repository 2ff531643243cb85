package zyx.unico.sdk.main.live

import android.os.Bundle
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.databinding.ActivityLiveBinding
import zyx.unico.sdk.main.live.module.room.LiveRoomFragment
import zyx.unico.sdk.main.live.module.startlive.StartLiveFragment

/** The anchor's live screen: the start-live panel until the room opens, then the room's layer over its stream. */
class LiveActivity : PureBaseActivity() {

    private val binding by lazy { ActivityLiveBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragments, StartLiveFragment()).commitNow()
        LiveController.roomInfo.observe(this) { room ->
            if (room == null || supportFragmentManager.findFragmentById(R.id.fragments) is LiveRoomFragment) return@observe
            supportFragmentManager.beginTransaction().replace(R.id.fragments, LiveRoomFragment()).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the screen closes the room.
        if (isFinishing) LiveController.anchorEndLive()
    }
}
