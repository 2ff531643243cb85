/*
 * Builds the screen shown before a host starts a live broadcast. The view binding is inflated once
 * and kept across view recreations. The close button finishes the activity, the beauty button
 * opens the beauty settings dialog, and the start button starts the live broadcast through
 * LiveController. Press effects are added when the view is created and removed in onDestroyView.
 */
package zyx.unico.sdk.main.live.module.startlive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.applog.tracker.Tracker
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.databinding.FragmentStartLiveBinding
import zyx.unico.sdk.main.live.LiveController
import zyx.unico.sdk.tools.PressEffectUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

class StartLiveFragment : PureBaseFragment() {

    private var innerBinding: FragmentStartLiveBinding? = null
    /**
     * Throws if read before onCreateView assigns innerBinding.
     */
    private val binding get() = innerBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // An existing binding is reused when the view is recreated, because onDestroyView does not
        // clear innerBinding, so inflation only happens the first time.
        innerBinding = innerBinding ?: FragmentStartLiveBinding.inflate(inflater, container, false)

        // 初始化view
        binding.baseline.layoutParams = (binding.baseline.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The cast assumes the baseline's parent is a ConstraintLayout; any other parent
            // throws ClassCastException.
            this.height = ViewUtil.getStatusBarHeight()
        }

        // 绑定事件
        binding.closeButton.setOnClickListener {
            Tracker.onClick(it)

            // 请求结束当前活动
            requireActivity().supportFinishAfterTransition()
        }
        binding.beautySettingButton.setOnClickListener {
            Tracker.onClick(it)

            // 这个方法用来显示美颜设置界面
            LiveController.showBeautySettingDialog()
        }
        binding.startLiveButton.setOnClickListener {
            Tracker.onClick(it)

            // 这个方法作为主播端的开播方法使用
            LiveController.anchorStartLive()
        }

        // These same two views must get removePressEffect in onDestroyView so the pair stays
        // matched.
        PressEffectUtil.addPressEffect(binding.beautySettingButton, binding.startLiveButton)

        // For example, 12 becomes 36 px at 3x density, raising the root above its siblings.
        binding.root.translationZ = Util.dpToPx(12).toFloat()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        PressEffectUtil.removePressEffect(binding.beautySettingButton, binding.startLiveButton)
    }
}
