/*
 * Shows the real-person authentication screen and opens the capture step only when no profile
 * picture awaits audit. Entry through to() is refused with a toast during a busy 1v1 call.
 */
package zyx.unico.sdk.main.authv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.databinding.ActivityRealPersonAuthBinding
import zyx.unico.sdk.main.t1v1.T1v1Controller
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

class RealPersonAuthActivity : PureBaseActivity() {

    companion object {
        fun to(context: Context) {
            if (T1v1Controller.isBusy()) {
                Util.showToast("您正在通话中...")
                return
            }
            context.startActivity(Intent(context, RealPersonAuthActivity::class.java))
        }
    }

    /**
     * Inflated on first access in onCreate, after the Activity exists as a context for
     * LayoutInflater.from(this).
     */
    private val binding by lazy { ActivityRealPersonAuthBinding.inflate(LayoutInflater.from(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.ivBack.setOnClickCallback { onBackPressed() }

        binding.authButton.setOnClickCallback {
            // A profilePictureAudit of 0 is the only value that allows capture; any other value
            // shows the pending-avatar toast.
            if (Util.self().profilePictureAudit == 0) RealPersonAuthCaptureActivity.to(this)
            else Util.showToast("有待审核头像时无法进行真人认证~")
        }
    }
}
