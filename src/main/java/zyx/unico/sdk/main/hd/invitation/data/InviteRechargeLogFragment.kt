/*
 * Fragment that shows the invite recharge log in a pull-to-refresh list. The ViewModel comes from
 * the activity, so it outlives this view and is shared with other users of the same activity.
 * onViewCreated observes rechargeLogList, submits each list to the adapter and stops the refresh
 * spinner. It also calls request(true), both at once and on each pull. The binding exists only
 * from onCreateView to onDestroyView.
 */
package zyx.unico.sdk.main.hd.invitation.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.databinding.FragmentInviteDataListBinding

class InviteRechargeLogFragment: PureBaseFragment() {
    /**
     * Scoped to requireActivity, so this must not be touched before the fragment is attached.
     */
    private val viewModel: InviteRechargeLogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(InviteRechargeLogViewModel::class.java)
    }
    private val adapter: InviteRechargeLogAdapter by lazy { InviteRechargeLogAdapter() }
    private var innerBinding: FragmentInviteDataListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentInviteDataListBinding get() = innerBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        innerBinding = FragmentInviteDataListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so emissions stop when the view is destroyed and never reach
        // the nulled binding.
        viewModel.rechargeLogList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            binding.refreshLayout.isRefreshing = false
        }
        // Each new view starts a load. The spinner is cleared by the observer when the list
        // arrives.
        viewModel.request(true)

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener { viewModel.request(true) }

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before the binding is dropped.
        binding.refreshLayout.setOnRefreshListener(null)
        innerBinding = null
    }

    companion object {
        fun newInstance() = InviteRechargeLogFragment()
    }
}
