package zyx.unico.sdk.main.letter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.letter.conversationlist.callhistory.MessageCallHistoryFragment
import zyx.unico.sdk.main.letter.conversationlist.closefriend.MessageCloseFriendFragment
import zyx.unico.sdk.main.letter.conversationlist.unread.MessageUnreplyFragment

/** The messages page of the home: tabs of the conversations, the unanswered members and the calls. */
class MessageFragment : PureBaseFragment() {
    private val tabs = listOf(R.string.message_tab_conversation, R.string.message_tab_unreply, R.string.message_tab_call)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = view.findViewById<TabLayout>(R.id.messageTabs)
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it), false) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val fragment = when (tab.position) {
                    0 -> MessageCloseFriendFragment()
                    1 -> MessageUnreplyFragment()
                    else -> MessageCallHistoryFragment()
                }
                childFragmentManager.beginTransaction().replace(R.id.messageContent, fragment).commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        tabLayout.getTabAt(savedInstanceState?.getInt("tab") ?: 0)?.select()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<TabLayout>(R.id.messageTabs)?.let { outState.putInt("tab", it.selectedTabPosition) }
    }
}
