/*
 * Shows call history in a swipe-refresh list. The activity-scoped view model's loading state
 * drives the spinner, and its dataList is submitted to the adapter. A request is made when the
 * view is created, on pull-to-refresh, and one second after a local broadcast reports status 0
 * following a different status. The receiver, listeners and adapter observer are set up in
 * onViewCreated and released in onDestroyView before the binding is cleared.
 */
package zyx.unico.sdk.main.letter.conversationlist.callhistory

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.basic.isRefreshing
import zyx.unico.sdk.databinding.FragmentMsgCallHistoryBinding
import zyx.unico.sdk.widgets.recyclerview.RecyclerDataAdapterObserver

class MessageCallHistoryFragment : PureBaseFragment() {
    private var innerBinding: FragmentMsgCallHistoryBinding? = null
    /**
     * Valid only between onCreateView and the end of onDestroyView; outside that span the
     * double-bang throws.
     */
    private val binding: FragmentMsgCallHistoryBinding get() = innerBinding!!
    /**
     * Scoped to the activity, so the list and loading state outlive this fragment's view and are
     * shared with other users of the same activity.
     */
    internal val viewModel: MessageCallHistoryViewModel by activityViewModels{MessageCallHistoryViewModel.Factory()}
    private val adapter:MessageCallHistoryAdapter by lazy { MessageCallHistoryAdapter() }
    private val receiver by lazy {
        object : BroadcastReceiver() {
            /**
             * Status from the previous broadcast; stays null until the first one arrives.
             */
            private var lastStatus:Int? = null

            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast without the extra reads as 0 and so counts as the refresh status.
                val status = intent.getIntExtra("status",0)
                if(status == 0){
                    // Refresh only on entering 0: the first broadcast, or a change from another
                    // value. For example, 2 then 0 requests once, while 0 then 0 requests only for
                    // the first.
                    if(lastStatus == null || status != lastStatus){
                        //延迟一会，再去请求网络
                        lifecycleScope.launch {
                            // Runs in the fragment's lifecycle scope, so the delayed request is
                            // cancelled if the fragment is destroyed first.
                            delay(1000L)
                            viewModel.request()
                        }
                    }
                }
                // Recorded for every status, so a non-zero value arms the next 0 to trigger.
                lastStatus = status
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses a binding that is still held instead of inflating a new one.
        innerBinding = innerBinding ?: FragmentMsgCallHistoryBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.request()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // No item animator, so list updates apply without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        viewDataAdapterObserver = RecyclerDataAdapterObserver(binding.recyclerView)
        adapter.registerAdapterDataObserver(viewDataAdapterObserver!!)

        viewModel.loading.observe(viewLifecycleOwner){ status->
            binding.refreshLayout.isRefreshing = isRefreshing(status)
        }
        viewModel.dataList.observe(viewLifecycleOwner){ list->
            adapter.submitList(list)
        }
        viewModel.request()
        LocalBroadcastManager.getInstance(binding.root.context).registerReceiver(receiver, IntentFilter("action1V1StatusChanged"))
    }


    private var viewDataAdapterObserver : RecyclerDataAdapterObserver? = null
    override fun onDestroyView() {
        // Uses the binding's context, so this must run before innerBinding is cleared at the end.
        LocalBroadcastManager.getInstance(binding.root.context).unregisterReceiver(receiver)
        binding.refreshLayout.setOnRefreshListener(null)
        binding.recyclerView.adapter = null
        adapter.setListener(null)
        viewDataAdapterObserver?.let {  adapter.unregisterAdapterDataObserver(it) }
        super.onDestroyView()
        // Cleared after super so the binding is not held past the view's lifetime.
        innerBinding = null
    }
}
