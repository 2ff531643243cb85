package zyx.unico.sdk.main.personal.newguide

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.databinding.ViewGirlNewGuideProgressBinding
import zyx.unico.sdk.tools.Util

/** The new woman's task guide: the progress of her first tasks. */
class GirlNewGuideEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding = ViewGirlNewGuideProgressBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        /**
         * A woman sees the guide by herself once, the first time this runs for her: on the screen
         * that is resumed on top once a closing one has gone (checked every 100ms), and it counts
         * as seen once it shows.
         */
        fun tryDisplayFirstTimes() {
            val self = Util.self()
            if (self.gender != 2 || Util.spReadString("girlNewGuide_${self.id}") != null) return
            Handler(Looper.getMainLooper()) {
                val top = Activities.get().top
                if (top == null || top.isFinishing || !top.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    it.target.sendEmptyMessageDelayed(0, 100L)
                } else if (Util.self().id == self.id && Util.spReadString("girlNewGuide_${self.id}") == null) {
                    GirlNewGuideDialogFragment.newInstance().show(top.supportFragmentManager)
                    Util.spWrite("girlNewGuide_${self.id}", "1")
                }
                true
            }.sendEmptyMessage(0)
        }
    }
}
