/*
 * Full-screen host that puts a single DynamicFragment into the currentFragment container, sliding
 * it in from the bottom, with a back button that acts like the system back key.
 */
package zyx.unico.sdk.main.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.databinding.ActivityDynamicSquareBinding
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

class DynamicSquareActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context?) {
            // A null context is ignored and no screen opens.
            if (context == null) return
            context.startActivity(Intent(context, DynamicSquareActivity::class.java))
        }
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityDynamicSquareBinding by lazy {
        ActivityDynamicSquareBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // replace leaves only the newest DynamicFragment in the container, even when onCreate runs
        // again after recreation.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.anims_slide_in_bottom,
                R.anim.anims_slide_out_bottom,
                R.anim.anims_slide_in_bottom,
                R.anim.anims_slide_out_bottom
            )
            .replace(R.id.currentFragment, DynamicFragment())
            .commitAllowingStateLoss()
        binding.ivBack.setOnClickCallback { onBackPressed() }
    }

}
