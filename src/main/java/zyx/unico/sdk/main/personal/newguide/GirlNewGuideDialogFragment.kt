/*
 * A dialog fragment whose whole content is a newly built GirlNewGuideEnterView. newInstance takes
 * no arguments, so every instance shows the same guide.
 */
package zyx.unico.sdk.main.personal.newguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import zyx.unico.sdk.basic.PureBaseDialogFragment

/** Shows the new woman's task guide. */
class GirlNewGuideDialogFragment : PureBaseDialogFragment() {

    companion object {
        fun newInstance() = GirlNewGuideDialogFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = GirlNewGuideEnterView(inflater.context)
}
