/*
 * Shows a pull-to-refresh screen backed by the shared GameMiningManager. newInstance preloads the
 * manager, and onViewCreated wires up the menu and the refresh gesture. onResume refreshes again
 * only after a pause longer than ten seconds. A companion flag, exposed as running, is set when
 * the view is created and cleared when it is destroyed. Destroying the view also sends
 * ACTION_WK_DISMISSED as a local broadcast.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import zyx.unico.sdk.R
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.databinding.FragmentGameWkBinding
import zyx.unico.sdk.main.game.mining.GameMiningManager
import zyx.unico.sdk.main.game.mining.history.SelfMiningHistoryDialogFragment
import zyx.unico.sdk.main.game.mining.widgets.MiningRuleDialog
import zyx.unico.sdk.tools.Util.Companion.appContext
import zyx.unico.sdk.tools.Util.Companion.dpToPx
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.widgets.dialog.SheetDialog

class GWKFragment : PureBaseFragment() {

    private var innerBinding: FragmentGameWkBinding? = null

    /**
     * Throws if read before onCreateView has run.
     */
    private val binding: FragmentGameWkBinding get() = innerBinding!!

    private val manager: GameMiningManager by lazy { GameMiningManager.get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // innerBinding is never cleared here, so a recreated view gets the first inflated binding
        // and its root back.
        innerBinding = innerBinding ?: FragmentGameWkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displaying = true
        binding.menuMore.setOnClickCallback { displayMenuDialog() }
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setProgressViewOffset(false, dpToPx(20), dpToPx(40))
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is hidden at once instead of waiting for the manager's refresh to
            // finish.
            binding.refreshLayout.isRefreshing = false
            manager.refresh()
        }
        // Posted so the bottom is read after layout; the result, bottom plus 15dp, goes into
        // updateGameY's second argument, and null is passed if the binding is gone.
        binding.refreshLayout.post { GameChatLayout.updateGameY(null, (innerBinding?.refreshLayout?.bottom)?.plus(dpToPx(15))?.toFloat(), null) }
    }

    private fun displayMenuDialog() {
        context?.let {
            SheetDialog.Builder(it)
                .addMenu(
                    title = "规则说明",
                    callback = { _, _ ->
                        manager.getRuleUrl()?.let { url ->
                            MiningRuleDialog.Builder(it).setImage(url).show()
                        }
                    }
                )
                .addMenu(
                    title = "我的记录",
                    callback = { _, _ ->
                        SelfMiningHistoryDialogFragment.newInstance().show(activity?.supportFragmentManager)
                    }
                )
                .create().show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent(Constants.ACTION_WK_DISMISSED))
        binding.menuMore.setOnClickListener(null)
        binding.refreshLayout.setOnRefreshListener(null)
        displaying = false
    }

    override fun onResume() {
        super.onResume()
        // A value of zero means the fragment never paused, so the first resume does not refresh.
        // For example, a pause at 100000 and a resume at 111000 gives 11000 > 10000, so it
        // refreshes.
        if (lastPausedTimestamp > 0 && System.currentTimeMillis() - lastPausedTimestamp > 10_000)
            manager.refresh()
    }

    private var lastPausedTimestamp = 0L
    override fun onPause() {
        super.onPause()
        lastPausedTimestamp = System.currentTimeMillis()
    }

    companion object {
        fun newInstance(): GWKFragment {
            // Loading starts before the fragment is even attached.
            GameMiningManager.get().preload()
            return GWKFragment().apply { arguments = Bundle() }
        }

        /**
         * Shared by all instances; it is true from onViewCreated until onDestroyView.
         */
        private var displaying = false
        val running get() = displaying
    }
}
