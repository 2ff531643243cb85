/*
 * Shows the open room's chat as a growing list and wires the PK and close buttons. The list is fed
 * by a receiver registered with the IM helper for every live message type. Messages can arrive on
 * any thread, so each one is handed to the UI thread before it is appended and the list scrolls to
 * its end. The receiver is registered when the view is created and unregistered when the view is
 * destroyed, and the chat view reference is cleared at the same time.
 */
package zyx.unico.sdk.main.live.module.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.live.LiveController
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.main.live.pk.PkContributionDialogFragment
import zyx.unico.sdk.main.live.pk.PkSearchDialogFragment
import zyx.unico.sdk.sdk.rong.msg.IMMessageHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/**
 * The open room's layer over its stream: the room's chat, one line a live message of its chat room,
 * the PK search and PK contribution entries, and closing the room.
 */
class LiveRoomFragment : PureBaseFragment() {

    /**
     * The fragment holds this list, not the view, so received messages stay in it if the view is
     * created again.
     */
    private val adapter = ChatAdapter()
    private var chat: RecyclerView? = null

    // Messages may arrive on any thread.
    private val receiver: (LiveMessage) -> Unit = { message ->
        Util.runOnUIThread {
            adapter.add(message)
            // chat is null once the view is gone; the message is still stored, but nothing
            // scrolls.
            chat?.let { ViewUtil.keepSmoothScrollToBottom(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_live_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(0, ViewUtil.getStatusBarHeight(), 0, 0)
        chat = view.findViewById<RecyclerView>(R.id.liveChat).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LiveRoomFragment.adapter
        }
        view.findViewById<View>(R.id.pkButton).setOnClickCallback { PkSearchDialogFragment().show(childFragmentManager) }
        view.findViewById<View>(R.id.contributionButton).setOnClickCallback { PkContributionDialogFragment().show(childFragmentManager) }
        view.findViewById<View>(R.id.closeRoomButton).setOnClickCallback {
            // This ends the room before finishing. LiveActivity.onDestroy then calls anchorEndLive
            // again, and that call returns at once because roomInfo is already null.
            LiveController.anchorEndLive()
            requireActivity().supportFinishAfterTransition()
        }
        IMMessageHelper.registerLiveMessageReceiver(receiver, *IMMessageHelper.liveMessageTypes.keys.toTypedArray())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is the same receiver instance that was registered, so the helper can find it and
        // drop it.
        IMMessageHelper.unRegisterLiveMessageReceiver(receiver)
        chat = null
    }

    private class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val messages = mutableListOf<LiveMessage>()

        fun add(message: LiveMessage) {
            messages.add(message)
            notifyItemInserted(messages.size - 1)
        }

        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ViewUtil.inflate(parent, R.layout.item_live_chat)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The row's root view must be a TextView; a message whose formatted content is null
            // leaves the row empty.
            val line = holder.itemView as TextView
            line.text = messages[position].getFormattedContent(line.context, line)
        }
    }
}
