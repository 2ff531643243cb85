/*
 * Hosts a conversation list inside a pull-to-refresh layout. It rebuilds that list on a pull and
 * whenever the IM connection turns CONNECTED. conversationListVersion decides whether the list is
 * a ConversationListFragment (version 1) or a MessageListFragment. The connection listener lives
 * from onViewCreated to onDestroyView, and binding may only be read between onCreateView and the
 * end of onDestroyView.
 */
package zyx.unico.sdk.main.letter.conversationlist.closefriend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import io.rong.imlib.RongIMClient
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.databinding.FragmentCloseFriendMessageBinding
import zyx.unico.sdk.main.letter.conversationlist.MessageListFragment
import zyx.unico.sdk.main.letter.conversationlist.ScrollHelper
import zyx.unico.sdk.sdk.rong.RongIMManager2
import zyx.unico.sdk.sdk.rong.conversation.ui.ConversationListFragment
import zyx.unico.sdk.tools.AppConfigs

class MessageCloseFriendFragment : PureBaseFragment() {
    private var innerBinding: FragmentCloseFriendMessageBinding? = null
    private val binding get() = innerBinding!!

    /**
     * An existing binding is reused rather than inflated again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = (innerBinding
        ?: FragmentCloseFriendMessageBinding.inflate(inflater, container, false).also { innerBinding = it }).root

    /**
     * This holds the last status seen and stays null until the first callback.
     */
    private var connectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus? = null
    private val connectionStatusChangedListener: (RongIMClient.ConnectionStatusListener.ConnectionStatus) -> Unit = {
        when (it) {
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED -> {
                // The list reloads only when the status changes into CONNECTED. CONNECTING
                // followed by CONNECTED reloads once, and two CONNECTED reports in a row reload
                // only once.
                if (connectionStatus != it) loadList()
            }
            else -> { }
        }
        connectionStatus = it
    }

    private fun loadList() {
        val transaction = childFragmentManager.beginTransaction()
        if (AppConfigs.get().conversationListVersion == 1) {
            // Earlier lists of the same type are removed in the same transaction as the add, so
            // repeated reloads don't stack lists in the container. The commit runs at once and is
            // allowed after state is saved.
            childFragmentManager.fragments.filterIsInstance<ConversationListFragment>().forEach {
                transaction.remove(it)
            }
            transaction.add(R.id.conversationlist, ConversationListFragment.newInstance("1")).commitNowAllowingStateLoss()
        } else {
            childFragmentManager.fragments.filterIsInstance<MessageListFragment>().forEach {
                transaction.remove(it)
            }
            transaction.add(R.id.conversationlist, MessageListFragment.newInstance()).commitNowAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RongIMManager2.registerConnectionStatusChangedListener(connectionStatusChangedListener)

        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        // A pull reloads the conversations and ends.
        binding.refreshLayout.setOnRefreshListener {
            loadList()
            binding.refreshLayout.isRefreshing = false
        }
        // Returning true blocks the pull. It is allowed only when ScrollHelper reports that the
        // rc_list ListView can be pulled down, and always allowed when no such ListView exists.
        binding.refreshLayout.setOnChildScrollUpCallback { _, _ ->
            (view.findViewById(R.id.rc_list) as? ListView)?.let {
                return@setOnChildScrollUpCallback !ScrollHelper.checkContentCanBePulledDown(it)
            }
            return@setOnChildScrollUpCallback false
        }
    }

    override fun onDestroyView() {
        binding.refreshLayout.setOnRefreshListener(null)
        // The listener is unregistered before the binding is cleared, so a late CONNECTED event
        // can't reach loadList on a destroyed view.
        RongIMManager2.unRegisterConnectionStatusChangedListener(connectionStatusChangedListener)
        super.onDestroyView()
        innerBinding = null
    }
}
