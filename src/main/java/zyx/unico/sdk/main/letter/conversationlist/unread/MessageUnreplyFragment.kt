/*
 * Shows the unreplied-conversation list in a swipe-to-refresh RecyclerView, backed by a ViewModel
 * scoped to the host activity. onViewCreated wires the refresh listener, adapter, data observer
 * and LiveData observers, then starts the first load. Tapping a row opens a private chat with that
 * row's member. onDestroyView releases listeners, observer and adapter before dropping the
 * binding, so no view is held between view lifecycles.
 */
package zyx.unico.sdk.main.letter.conversationlist.unread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.basic.isRefreshing
import zyx.unico.sdk.bean.UnreplyInfo
import zyx.unico.sdk.databinding.FragmentMessageUnreadBinding
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.widgets.recyclerview.RecyclerDataAdapterObserver

class MessageUnreplyFragment : PureBaseFragment() {

	// Layout
	private var innerBinding: FragmentMessageUnreadBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
	 */
	private val binding get() = innerBinding!!

	/**
	 * Shared with other fragments of the same activity, so its data survives view recreation.
	 */
	private val viewModel: MessageUnreadViewModel by activityViewModels { MessageUnreadViewModelFactory() }
	private val adapter: MessageUnreplyAdapter by lazy { MessageUnreplyAdapter() }

	private var viewDataAdapterObserver: RecyclerDataAdapterObserver? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		innerBinding = innerBinding ?: FragmentMessageUnreadBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
		binding.refreshLayout.setOnRefreshListener { viewModel.request() }

		binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
		binding.recyclerView.itemAnimator = null
		binding.recyclerView.adapter = adapter
		adapter.setListener { action, item -> handleAdapterListener(action, item) }

		viewDataAdapterObserver = RecyclerDataAdapterObserver(binding.recyclerView)
		// Unregistered in onDestroyView, because the adapter outlives the view and would otherwise
		// keep the old RecyclerView.
		adapter.registerAdapterDataObserver(viewDataAdapterObserver!!)

		viewModel.loading.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it.isRefreshing }
		viewModel.dataList.observe(viewLifecycleOwner) { adapter.submitList(it) }
		viewModel.request()
	}

	private fun handleAdapterListener(
		action: String,
		item: Any?
	) {
		// A click whose item is not an UnreplyInfo passes a null member id.
		when(action) {
			"adapter_item_clicked" -> ConversationActivity.startPrivateChat(context, (item as? UnreplyInfo)?.memberId, null)
			else -> {

			}
		}
	}

	override fun onDestroyView() {
		binding.refreshLayout.setOnRefreshListener(null)
		binding.recyclerView.adapter = null
		adapter.setListener(null)
		viewDataAdapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
		super.onDestroyView()
		// Cleared last because the cleanup above still reads binding.
		innerBinding = null
	}
}
