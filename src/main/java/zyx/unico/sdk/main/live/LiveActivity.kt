package zyx.unico.sdk.main.live

import android.os.Bundle
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.databinding.ActivityLiveBinding
import zyx.unico.sdk.main.live.module.startlive.StartLiveFragment

/** The anchor's live screen: the start-live panel until the room opens, then the room's stream. */
class LiveActivity : PureBaseActivity() {

    private val binding by lazy { ActivityLiveBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragments, StartLiveFragment()).commitNow()
        LiveController.roomInfo.observe(this) { room ->
            if (room == null) return@observe
            supportFragmentManager.findFragmentById(R.id.fragments)?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        }
    }
}
