/*
 * A manual test screen: its buttons show the gift dialog and consume alert dialogs at different
 * bottom margins, and a text view shows plain text followed by a flag span. The companion's start
 * opens it from any context.
 */
package zyx.unico.sdk.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.databinding.ActivityTestBinding
import zyx.unico.sdk.main.personal.profile.UserInfoSpanUtil.appendFlagSpan
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.widgets.Spanny
import zyx.unico.sdk.widgets.dialog.ConsumeAlertDialog
import zyx.unico.sdk.widgets.giftbag.GiftDialogFragment

class TestActivity : PureBaseActivity() {

    private val binding by lazy {
        ActivityTestBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Shows the gift dialog first. After 300 ms it builds the alert on whichever activity is
        // on top at that moment, and shows nothing if there is none.
        binding.test3.setOnClickCallback {
            GiftDialogFragment.newInstance(1, 0).show(supportFragmentManager)
            Handler(Looper.getMainLooper()).postDelayed({
                Activities.get().top?.also {
                    ConsumeAlertDialog.Builder(it).setMessage("当前消费满3001元，请理性消费")
                        .setMarginBottom(Util.dpToPx(322))
                        .create()
                        .show()
                }
            }, 300)
        }

        // Same alert without the gift dialog, bound to this activity with a smaller 90 dp bottom
        // margin.
        binding.test4.setOnClickCallback {
            ConsumeAlertDialog.Builder(this).setMessage("当前消费满3001元，请理性消费")
                .setMarginBottom(Util.dpToPx(90))
                .create()
                .show()
        }

        binding.test5.text = Spanny().append("几点的").append(" ").appendFlagSpan(this, "超级无敌宇宙")
    }

    companion object {
        fun start(context: Context?) {
            // A null context is ignored and nothing is started.
            context ?: return
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }
}
