package zyx.unico.sdk.main.personal.newguide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.databinding.ViewGirlNewGuideProgressBinding
import zyx.unico.sdk.tools.Util

/** The new woman's task guide: the progress of her first tasks. */
class GirlNewGuideEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding = ViewGirlNewGuideProgressBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        /** A woman sees the guide by herself once, the first time this runs for her. */
        fun tryDisplayFirstTimes() {
            val self = Util.self()
            if (self.gender != 2 || Util.spReadString("girlNewGuide_${self.id}") != null) return
            val top = Activities.get().top as? FragmentActivity ?: return
            Util.spWrite("girlNewGuide_${self.id}", "1")
            GirlNewGuideDialogFragment.newInstance().show(top.supportFragmentManager)
        }
    }
}
