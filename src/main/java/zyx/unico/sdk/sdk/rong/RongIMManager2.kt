package zyx.unico.sdk.sdk.rong

import io.rong.imkit.RongIM
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.concurrent.CopyOnWriteArrayList
import zyx.unico.sdk.sdk.rong.conversation.UserInfoManager
import zyx.unico.sdk.tools.Util

/**
 * The IM session of the logged-in user: connects and disconnects, tells listeners of the connection
 * status and of arriving messages, joins chat rooms.
 */
object RongIMManager2 {
    /** The last private message that arrived: what a reply answers. */
    var lastConversationData: Message? = null
        private set
    private var connectionStatus = ConnectionStatus.UNCONNECTED
    private val connectionStatusListeners = CopyOnWriteArrayList<(ConnectionStatus) -> Unit>()
    private val messageReceiveListeners = CopyOnWriteArrayList<Pair<(Message) -> Unit, Array<out Conversation.ConversationType>>>()

    init {
        RongIMClient.getInstance().setConnectionStatusListener(object : RongIMClient.ConnectionStatusListener {
            override fun onChanged(status: ConnectionStatus) {
                connectionStatus = status
                connectionStatusListeners.forEach { it(status) }
            }
        })
        RongIMClient.getInstance().setOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageListener {
            override fun onReceived(message: Message, left: Int): Boolean {
                if (message.conversationType == Conversation.ConversationType.PRIVATE) lastConversationData = message
                messageReceiveListeners.forEach { (listener, types) ->
                    if (types.isEmpty() || message.conversationType in types) listener(message)
                }
                return false
            }
        })
    }

    fun login() {
        RongIMClient.getInstance().connect(Util.self().id.toString(), null)
    }

    fun logout() {
        lastConversationData = null
        RongIMClient.getInstance().logout()
    }

    /** The listener is told the current status at once, then each change. */
    fun registerConnectionStatusChangedListener(listener: (ConnectionStatus) -> Unit) {
        connectionStatusListeners.addIfAbsent(listener)
        listener(connectionStatus)
    }

    fun unRegisterConnectionStatusChangedListener(listener: (ConnectionStatus) -> Unit) {
        connectionStatusListeners.remove(listener)
    }

    /** With no types the listener hears every conversation type. */
    fun registerMessageReceiveListener(listener: (Message) -> Unit, vararg types: Conversation.ConversationType) {
        messageReceiveListeners.add(listener to types)
    }

    /** Tells the user-info listeners the user's latest info. */
    fun requestUpdateUserInfo(userId: String) {
        RongUserInfoManager.getInstance().getUserInfo(userId)?.let { UserInfoManager.getInstance(Util.appContext).notifyUserInfoUpdated(it) }
    }

    fun joinChatRoom(roomId: String) {
        RongIMClient.getInstance().joinChatRoom(roomId)
    }

    fun exitChatRoom(roomId: String) {
        RongIMClient.getInstance().quitChatRoom(roomId)
    }

    fun deleteMessages(message: Message) {
        RongIM.getInstance().deleteMessages(intArrayOf(message.messageId), null)
    }
}
