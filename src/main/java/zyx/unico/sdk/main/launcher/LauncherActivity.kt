package zyx.unico.sdk.main.launcher

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import zyx.unico.sdk.databinding.ActivityLauncherBinding

class LauncherActivity : AppCompatActivity() {

    private val binding by lazy { ActivityLauncherBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
