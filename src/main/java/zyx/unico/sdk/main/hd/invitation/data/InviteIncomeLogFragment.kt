/*
 * Hosts a pull-to-refresh list of invitee income logs. The view model comes from the activity, so
 * its data is shared with other fragments there and outlives this fragment's view. The fragment
 * requests a fresh load when its view is created and again on each pull. Every paged list the view
 * model emits is submitted to the adapter and stops the refresh spinner.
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
import zyx.unico.sdk.databinding.FragmentInviteDataList2Binding

class InviteIncomeLogFragment : PureBaseFragment() {
    private var innerBinding: FragmentInviteDataList2Binding? = null
    /**
     * This non-null accessor only works between onCreateView and onDestroyView. After the view is
     * destroyed it throws.
     */
    private val binding: FragmentInviteDataList2Binding
        get() = innerBinding!!
    private val viewModel: InviteIncomeLogViewModel by lazy {
        ViewModelProvider(requireActivity()).get(InviteIncomeLogViewModel::class.java)
    }
    private val adapter: InviteIncomeLogAdapter by lazy {
        InviteIncomeLogAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        innerBinding = FragmentInviteDataList2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout
            .setOnRefreshListener {
                viewModel.request(true)
            }

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        // With no item animator, rows redraw without change animations when a new list is
        // submitted.
        binding.recyclerView.itemAnimator = null

        // Observing with the view lifecycle owner stops delivery once the view is gone, so the
        // binding access inside never runs against a destroyed view.
        viewModel.incomeLogList.observe(viewLifecycleOwner) { pagedList ->
            adapter.submitList(pagedList)
            binding.refreshLayout.isRefreshing = false
        }

        viewModel.request(true)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding.refreshLayout.setOnRefreshListener(null)
        // Clearing the listener and the binding drops references to the destroyed view hierarchy.
        innerBinding = null
    }

    companion object {
        fun newInstance() = InviteIncomeLogFragment()
    }
}
