/*
 * Shows the egg-game history list with a period selector and pull-to-refresh. Loading goes through
 * EggController: each request passes the current selectedPosition, and the fragment observes the
 * controller's gameListCall and loading data to feed the paged adapter and the refresh spinner.
 * The selector popup updates the label and selectedPosition before requesting again, so later
 * refreshes reuse that period.
 */
package zyx.unico.sdk.main.game.egg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.basic.isRefreshing
import zyx.unico.sdk.databinding.EggHistroyFragmentBinding
import zyx.unico.sdk.main.game.GameHistorySelectPopWindow

class EggHistoryFragment : PureBaseFragment() {

    companion object {
        private const val ITEM_TYPE = "itemType"
        /**
         * Factory that stores itemType in the arguments bundle for later retrieval.
         */
        fun start(itemType: Int) = EggHistoryFragment().apply {
            arguments = Bundle().apply {
                putInt(ITEM_TYPE, itemType)
            }
        }
    }

    /**
     * Falls back to 0 when the fragment has no arguments, and to -1 when the arguments lack the
     * key.
     */
    private val itemType: Int by lazy {
        val argument = arguments ?: return@lazy 0
        return@lazy argument.getInt(ITEM_TYPE, -1)
    }

    private var innerBinding: EggHistroyFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because innerBinding is null
     * outside that span.
     */
    internal val binding get() = innerBinding!!

    private val adapter: EggGameHistoryAdapter by lazy { EggGameHistoryAdapter() }

    /**
     * The period index shared by the selector popup and every history request. It starts at 0,
     * alongside the initial label set in initViews.
     */
    var selectedPosition = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses a binding that still exists instead of inflating a new one.
        innerBinding = innerBinding ?: EggHistroyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the first page before the observers attach. The first argument is true for
        // every request this fragment makes.
        EggController.reqGameHistory(true, selectedPosition)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // submitList never touches a dead view.
        EggController.gameListCall.observe(this.viewLifecycleOwner, Observer(adapter::submitList))
        // The spinner follows the controller's loading state rather than being stopped by the
        // fragment itself.
        EggController.loading.observe(viewLifecycleOwner, Observer { binding.refreshLayout.isRefreshing = it.isRefreshing() })
        initViews()
        initClick()
    }

    private fun initViews() {
        binding.selectTv.text = "本月"
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun initClick() {
        binding.selectTv.setOnClickListener {
            Tracker.onClick(it)
            // The callback pair carries the chosen index in first and its label in second. The
            // popup opens on the current selectedPosition.
            GameHistorySelectPopWindow.Builder(it.context).setCallback {
                binding.selectTv.text = it.second
                selectedPosition = it.first
                EggController.reqGameHistory(true, selectedPosition)
            }.create(selectedPosition).show(it)
        }
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        // Pull-to-refresh reloads with whatever period is currently selected.
        binding.refreshLayout.setOnRefreshListener {
            EggController.reqGameHistory(true, selectedPosition)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance may live
        // on, and a later onCreateView inflates afresh.
        innerBinding = null
    }

}
