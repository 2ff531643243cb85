package zyx.unico.sdk.main.letter.conversationlist

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.hd.newuser.NewRewardLayout
import zyx.unico.sdk.main.letter.label.LabelManager
import zyx.unico.sdk.sdk.rong.conversation.ui.ConversationListFragment

/** The user's conversations with their label rows; a click opens the chat, a long press its menu. */
class MessageListFragment : PureBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.messageList }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LabelManager.setConversationListBehaviorListener()
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.messageList, ConversationListFragment.newInstance("0")).commitNow()
        // The new user's reward countdown badge floats over the conversations.
        (view as FrameLayout).addView(NewRewardLayout(view.context), FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
    }

    companion object {
        fun newInstance() = MessageListFragment()
    }
}
