/*
 * Shows the prize-game screen. It passes the sourceType and targetId arguments to gameView and
 * hands it the reward-result layout. The game manager's requesting and animating LiveData values
 * are copied into fields. On view creation it asks GameController for the prize result and shows a
 * GamePrizeResultDialog for any result with a nonzero status. It then sets the LiveData back to
 * null so the same result is not shown twice. An IM listener, held from onViewCreated to
 * onDestroyView, asks for the result again on every commonRoom:openPrize message.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.game.GamePrizeResultBean
import zyx.unico.sdk.databinding.FragmentGameZpBinding
import zyx.unico.sdk.main.game.GameController
import zyx.unico.sdk.main.game.GameHistoryFragment
import zyx.unico.sdk.main.game.GamePrizeResultDialog
import zyx.unico.sdk.main.game.GameRuleImageDialog
import zyx.unico.sdk.main.game.DayGrandPrizeDialog
import zyx.unico.sdk.main.game.GameWeekDialog
import zyx.unico.sdk.sdk.rong.msg.IMMessageHelper
import zyx.unico.sdk.tools.Util.Companion.dpToPx
import zyx.unico.sdk.tools.ViewUtil.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.widgets.dialog.SheetDialog

class GZPFragment : PureBaseFragment() {
    private var innerBinding: FragmentGameZpBinding? = null

    /**
     * getInt returns 0 for a missing key, so the !! fails only when arguments itself is null;
     * newInstance always sets both keys.
     */
    private val sourceType: Int by lazy { arguments?.getInt("sourceType", 0)!! }
    private val targetId: Int by lazy { arguments?.getInt("targetId", 0)!! }
    /**
     * Hold the latest requesting and animating values from the game manager; they stay null until
     * the first value arrives.
     */
    private var requestingId: Int? = null
    private var isAnimating: Boolean? = null

    private val binding: FragmentGameZpBinding get() = innerBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        innerBinding = innerBinding ?: FragmentGameZpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.zpContent.setOnClickCallback { /*消费点击事件*/ }
        binding.more.setOnClickCallback {
            SheetDialog.Builder(it.context)
                .addMenu("规则说明", callback = { _, _ ->
                    binding.gameView.getActivityRuleUrl()?.takeIf { it.isNotEmpty() }?.run { GameRuleImageDialog(it.context).show(this) }
                })
                .addMenu("我的记录", callback = { _, _ ->
                    GameHistoryFragment().show(it.getFragmentActivity()?.supportFragmentManager)
                }).create().show()
        }
        binding.rank.setOnClickCallback { GameWeekDialog(it.context).show() }
        binding.todayResult.setOnClickCallback { DayGrandPrizeDialog(it.context).show() }
        binding.gameView.setParameter(sourceType = sourceType, targetId = targetId)
        binding.gameView.setupResultView(binding.layRewardResult)
        binding.gameView.getManager()?.let { manager ->
            manager.requesting.observe(viewLifecycleOwner) { requestingId = it }
            manager.animating.observe(viewLifecycleOwner) { isAnimating = it }
        }
        // 获取游戏结果
        GameController.gamePrizeResult()
        // Setting the value back to null emits null, which the check skips, so each result shows
        // its dialog at most once.
        GameController.gamePrizeResultBeanData.observe(viewLifecycleOwner) { result: GamePrizeResultBean? ->
            if (result != null && result.status != 0) {
                GamePrizeResultDialog(binding.root.context).show(result)
                GameController.gamePrizeResultBeanData.value = null
            }
        }
        // Unregistered in onDestroyView with the same listener object.
        IMMessageHelper.registerMsgReceiver(messageReceivedListener)
        // After layout, zpContent's bottom plus 10dp goes into updateGameY's third argument.
        binding.zpContent.post { GameChatLayout.updateGameY(null, null, innerBinding?.zpContent?.bottom?.toFloat()?.plus(dpToPx(10))) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        IMMessageHelper.unRegisterMsgReceiver(messageReceivedListener)
        // Cleared after the listener is removed, so binding throws if used once the view is gone.
        innerBinding = null
    }

    /**
     * Kept as a property so register and unregister get the identical lambda; Unit is returned
     * explicitly because the if has no else branch.
     */
    private val messageReceivedListener = { type: String, _: String ->
        if (type == "commonRoom:openPrize")
            GameController.gamePrizeResult()
        Unit
    }

    companion object {
        /**
         * The values are kept in arguments so the lazy properties can read them back when the
         * fragment is recreated.
         */
        fun newInstance(sourceType: Int, targetId: Int): GZPFragment {
            return GZPFragment().apply {
                arguments = Bundle().apply {
                    putInt("sourceType", sourceType)
                    putInt("targetId", targetId)
                }
            }
        }
    }
}
