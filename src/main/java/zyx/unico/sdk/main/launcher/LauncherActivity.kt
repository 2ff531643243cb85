package zyx.unico.sdk.main.launcher

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import zyx.unico.sdk.databinding.ActivityLauncherBinding
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.personal.account.LoginUtil
import zyx.unico.sdk.main.personal.account.OnlineHeartbeatHelper
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity

class LauncherActivity : AppCompatActivity() {

    private val binding by lazy { ActivityLauncherBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Once the start config has loaded, a signed-in user goes home (with the heartbeat
        // running), anyone else to the login screen.
        AppUpdateUtil.loadConfigStatus.observe(this) { loaded ->
            if (loaded != true) return@observe
            if (LoginUtil.isLogin()) OnlineHeartbeatHelper.onStart()
            startActivity(Intent(this, if (LoginUtil.isLogin()) IndexActivity::class.java else LoginTypesActivity::class.java))
            finish()
        }
        AppUpdateUtil.launcherCheck()
    }
}
