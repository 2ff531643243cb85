package zyx.unico.sdk.main.personal.newguide

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.databinding.ViewGirlNewGuideProgressBinding
import zyx.unico.sdk.tools.Util

/** The entry of the new woman's task guide; a tap opens the guide. */
class GirlNewGuideEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding = ViewGirlNewGuideProgressBinding.inflate(android.view.LayoutInflater.from(context), this)

    init {
        setOnClickListener { (Activities.get().top as? FragmentActivity)?.let { GirlNewGuideDialogFragment.newInstance().show(it.supportFragmentManager) } }
    }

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
