package zyx.unico.sdk.main.launcher

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import zyx.unico.sdk.basic.OSSConfigLoader
import zyx.unico.sdk.databinding.ActivityLauncherBinding
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.letter.label.LabelManager
import zyx.unico.sdk.main.personal.account.LoginUtil
import zyx.unico.sdk.main.personal.account.OnlineHeartbeatHelper
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.sdk.rong.RongIMManager2

class LauncherActivity : AppCompatActivity() {

    private val binding by lazy { ActivityLauncherBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Once the start config has loaded, a signed-in user goes home with the session taken up
        // as a login does (IM, labels, heartbeat), anyone else to the login screen. A stored
        // session without a gender is logged out, and the logout opens the login screen. A config
        // that arrives again once the launcher has gone opens nothing more.
        AppUpdateUtil.loadConfigStatus.observe(this) { loaded ->
            if (loaded != true || isFinishing) return@observe
            if (!LoginUtil.isLogin()) {
                startActivity(Intent(this, LoginTypesActivity::class.java))
            } else if (LoginUtil.assertGender()) {
                RongIMManager2.login()
                LabelManager.init()
                OnlineHeartbeatHelper.onStart()
                startActivity(Intent(this, IndexActivity::class.java))
            }
            finish()
        }
        // Requests take their host from the remote config: the launch check waits for it.
        OSSConfigLoader.httpDNSConfig.observe(this) { AppUpdateUtil.launcherCheck() }
    }
}
