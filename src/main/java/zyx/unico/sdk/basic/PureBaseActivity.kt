package zyx.unico.sdk.basic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import zyx.unico.sdk.tools.ViewUtil

/**
 * The base of the app's activities: posts the top system window inset to
 * ViewUtil.systemWindowInsetsTop, and starts activities with a shared-element transition whose
 * result comes back through a callback.
 */
open class PureBaseActivity : AppCompatActivity() {

    private val transitionCallbacks = mutableMapOf<Int, (PureBaseActivity, Int, Intent?, Boolean) -> Unit>()

    private var nextRequestCode = 0x4000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            ViewUtil.systemWindowInsetsTop.value = insets.systemWindowInsetTop
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }

    /**
     * Starts intent with the transition of options; callback gets this activity, the request
     * code, the result data and whether the result was RESULT_OK.
     */
    fun sceneTransitionAnimationStartActivity(
        intent: Intent,
        options: ActivityOptionsCompat,
        callback: (PureBaseActivity, Int, Intent?, Boolean) -> Unit
    ) {
        val requestCode = nextRequestCode++
        transitionCallbacks[requestCode] = callback
        @Suppress("DEPRECATION")
        startActivityForResult(intent, requestCode, options.toBundle())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        transitionCallbacks.remove(requestCode)?.invoke(this, requestCode, data, resultCode == Activity.RESULT_OK)
    }
}
