/*
 * Sorts private conversations into two labels: "unReply" for strangers whose conversations went
 * unanswered for too long, and "miyou" for contacts with enough intimacy. init registers the
 * listeners and, only for gender 1, creates or deletes each label based on config. A periodic fold
 * pages through conversations newer than the last persisted sync time and labels the stale ones,
 * then reschedules itself on the main-looper handler. Between folds, user-info and
 * conversation-change events add or remove labels one conversation at a time. A separate behavior
 * listener handles taps and long presses in the list.
 */
package zyx.unico.sdk.main.letter.label

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.rong.imlib.model.UserInfo
import org.json.JSONObject
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.IntimacyDetailBean
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.sdk.rong.RongIMManager2
import zyx.unico.sdk.sdk.rong.conversation.ConversationBase
import zyx.unico.sdk.sdk.rong.conversation.DataChangeType
import zyx.unico.sdk.sdk.rong.conversation.RongConversationManager
import zyx.unico.sdk.sdk.rong.conversation.UserInfoManager
import zyx.unico.sdk.sdk.rong.conversation.bean.Conversation
import zyx.unico.sdk.sdk.rong.conversation.bean.Label
import zyx.unico.sdk.sdk.rong.conversation.ui.ConversationListActivity
import zyx.unico.sdk.sdk.rong.conversation.ui.RongUIManager
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.Util.Companion.self
import zyx.unico.sdk.tools.Util.Companion.spReadString
import zyx.unico.sdk.tools.Util.Companion.spWrite
import zyx.unico.sdk.tools.logger.LogRecordUtil
import zyx.unico.sdk.widgets.dialog.SheetDialog

object LabelManager {
    private val context = App.getInstance()
    internal val userInfoManager = UserInfoManager.getInstance(context)
    // Message 200 triggers a periodic fold of unreplied conversations
    internal val handler = Handler(Looper.getMainLooper()) {
        foldUnReplyConversations()
        true
    }

    /**
     * Keys written here carry the current user's id, so each account on the device keeps its own
     * sync time.
     */
    private val sp = context.getSharedPreferences("label_manager", Context.MODE_PRIVATE)
    const val LABEL_ID_UN_REPLY = "unReply"
    val EXCLUDE_LABELS = arrayOf(LABEL_ID_UN_REPLY)
    const val LABEL_ID_MI_YOU = "miyou"
    val HIDDEN_LABELS = arrayOf(LABEL_ID_MI_YOU)

    /**
     * Config values are minutes and are re-read on every access; for example, 30 gives 1,800,000
     * ms, and a changed config applies on the next use.
     */
    private val foldTime get() = AppConfigs.get().noReplyMessageInterval * 60000L
    internal val syncTime get() = AppConfigs.get().noReplyMessageSyncTime * 60000L
    internal val notReplyIntimacyLimit get() = AppConfigs.get().notReplyIntimacyScoreLimit
    /**
     * A value of 0 means no fold has advanced the window yet, so the next fold scans from the
     * start.
     */
    private var unReplyConversationLatestSyncTime
        get() = sp.getLong("unReplyLatestSyncTime_${self().id}", 0L)
        set(value) {
            sp.edit().putLong("unReplyLatestSyncTime_${self().id}", value).apply()
        }

    private var inited = false
    /**
     * The inited flag makes repeat calls no-ops until unInit clears it. The message listener is
     * registered for every user, while label handling runs only for gender 1.
     */
    fun init() {
        if (inited) return
        messageListen()

        inited = true
        if (self().gender == 1) {
            labelMessageListen()
            if (AppConfigs.get().conversationListVersionMiyou == 1) {
                RongConversationManager.createLabel(LABEL_ID_MI_YOU, "密友消息", "https://static.app.example/icon_tebieguanxin.png", "")
            } else {
                // Clearing the backfill marker lets the miyou backfill run again if the label is
                // re-enabled later.
                RongConversationManager.deleteLabel(LABEL_ID_MI_YOU)
                spWrite("close_friend_label_${self().id}", "")
            }
            if (AppConfigs.get().conversationListVersionUnreply == 1) {
                RongConversationManager.createLabel(LABEL_ID_UN_REPLY, "未回复消息", if (AppUserController.isXHL()) "https://static.app.example/icon_unreply_tag_117.png" else "https://static.app.example/icon_unreply_tag.png", "长时间未回复的陌生消息在这里哦")
                // Removing any pending 200 first keeps a single fold chain; otherwise each init
                // would start another self-rescheduling loop.
                handler.removeMessages(200)
                handler.sendEmptyMessage(200)
            } else {
                RongConversationManager.deleteLabel(LABEL_ID_UN_REPLY)
                // Resetting to 0 makes a later re-enable rescan the whole history instead of
                // resuming an old window.
                unReplyConversationLatestSyncTime = 0L
            }
        }
    }

    fun unInit() {
        inited = false
    }

    private fun messageListen() {
        // Every incoming private message asks for a refresh of the sender's user info.
        RongIMManager2.registerMessageReceiveListener({ message ->
            RongIMManager2.requestUpdateUserInfo(message.targetId)
        }, io.rong.imlib.model.Conversation.ConversationType.PRIVATE)
    }

    private fun labelMessageListen() {
        userInfoManager.addUserInfoUpdatedListener { userInfo -> onUserInfoChanged(userInfo) }
        // An ADDED conversation is evaluated with the cached user info if there is any. An UPDATE
        // can only remove the unReply label; adding it is done by the fold and by
        // onUserInfoChanged.
        RongConversationManager.registerConversationChangedListener { type, conversationBase ->
            if (type == DataChangeType.ADDED && conversationBase is Conversation) {
                userInfoManager.getUserInfo(conversationBase.id)?.also { userInfo ->
                    onUserInfoChanged(userInfo)
                }
            } else if (type == DataChangeType.UPDATE && conversationBase is Conversation) {
                onUnReplyChanged(conversationBase)
            }
        }

        // A non-empty marker means the miyou backfill has already started for this user.
        spReadString("close_friend_label_${self().id}").let { hasInitiated ->
            // The backfill runs only while the miyou label is on; init clears the marker while it
            // is off.
            if (hasInitiated.isNullOrEmpty() && AppConfigs.get().conversationListVersionMiyou == 1) {
                insertMiyouMessageList()
            }
        }
    }

    private fun insertMiyouMessageList() {
        // The marker is written before paging begins, so a backfill cut off midway is not retried.
        spWrite("close_friend_label_${self().id}", "${self().id}")
        // One intimacy request is sent per conversation returned, with no batching.
        iterationMessageList(0L) { newedConversations ->
            newedConversations.forEach {
                privateChatIntimacyDeatil(it.id) { detail ->
                    if (detail.intimacyLevel > 0) {
                        RongConversationManager.addConversationLabel(it.id, LABEL_ID_MI_YOU)
                    }
                }
            }
        }
    }

    private val pageSize = 100
    /**
     * Pages of pageSize conversations, using the last item's latestTimestamp as the next cursor,
     * until a page comes back short. For example, 250 conversations arrive as pages of 100, 100
     * and 50, and the callback runs once with all 250. Each level's list absorbs the deeper
     * levels' results before calling its own callback.
     */
    internal fun iterationMessageList(labLatestTime: Long, callback: (List<Conversation>) -> Unit) {
        val newedConversations = ArrayList<Conversation>()
        var latestTime = labLatestTime
        RongConversationManager.getConversationList("0", true, pageSize, latestTime) {
            newedConversations.addAll(it)
            if (it.size < pageSize) {
                callback(newedConversations)
            } else {
                latestTime = it.last().latestTimestamp
                iterationMessageList(latestTime) { rest ->
                    newedConversations.addAll(rest)
                    callback(newedConversations)
                }
            }
        }
    }

    internal fun privateChatIntimacyDeatil(chatMemberId: String, callback: (IntimacyDetailBean) -> Unit) {
        // The callback is invoked only from onSuccess, so callers get nothing when the request
        // fails.
        getApi2().privateChatIntimacyDeatil(chatMemberId, object : ApiRespListener<IntimacyDetailBean>() {
            override fun onSuccess(t: IntimacyDetailBean) {
                super.onSuccess(t)
                callback(t)
            }
        })
    }

    /**
     * The user info's extra is parsed as JSON, and JSONObject throws on text that is not valid
     * JSON. With limit 10, intimacy 15 removes unReply and adds miyou. Intimacy 0, with a last
     * message two hours old and a 60-minute foldTime, adds unReply unless direction is 2.
     */
    internal fun onUserInfoChanged(userInfo: UserInfo) {
        val extra = userInfo.extra
        if (extra != null) {
            val intimacy = JSONObject(extra)
            val userIntimacy = intimacy.optLong("intimacy", 0)
            // Users with userType 1 keep their labels unchanged here. The fold treats any userType
            // above 0 as excluded.
            if (intimacy.optInt("userType") == 1) return
            if (userIntimacy > 0) {
                RongConversationManager.removeConversationLabel(userInfo.userId, LABEL_ID_UN_REPLY)
            } else {
                RongConversationManager.getConversation(userInfo.userId)?.also {
                    if (it.direction != 2 && it.latestTimestamp <= (System.currentTimeMillis() - foldTime)) {
                        RongConversationManager.addConversationLabel(userInfo.userId, LABEL_ID_UN_REPLY)
                    }
                }
            }

            if (userIntimacy > notReplyIntimacyLimit) {
                RongConversationManager.addConversationLabel(userInfo.userId, LABEL_ID_MI_YOU)
            }
        }
    }

    internal fun onUnReplyChanged(conversation: Conversation) {
        // Direction 2, or activity within the last foldTime, is enough to lift the unReply label.
        if (conversation.direction == 2 || (conversation.latestTimestamp > (System.currentTimeMillis() - foldTime)))
            RongConversationManager.removeConversationLabel(conversation.id, LABEL_ID_UN_REPLY)
    }

    private fun foldUnReplyConversations() {
        val oldestTimestamp = unReplyConversationLatestSyncTime
        // Only conversations whose latest activity falls in (oldestTimestamp, now minus foldTime]
        // are considered.
        val latestTimestamp = System.currentTimeMillis() - foldTime
        getNewedConversations2(oldestTimestamp, latestTimestamp) { newedConversationList ->
            for (conversation in newedConversationList) {
                if (conversation.direction == 2) continue
                // Without cached user info the conversation is not labeled in this pass, and later
                // passes start after this window.
                val userInfo = userInfoManager.getUserInfo(conversation.id)
                if (userInfo != null) {
                    val extra = userInfo.extra ?: continue
                    val isFake = JSONObject(extra).optInt("userType", 0) > 0
                    val highIntimacy = (JSONObject(extra).optLong("intimacy", 0L) > notReplyIntimacyLimit)
                    if (!isFake && !highIntimacy)
                        RongConversationManager.addConversationLabel(conversation.id, LABEL_ID_UN_REPLY)
                }
            }
            // If a first pass finds nothing, the time stays 0 so the next pass scans everything
            // again. Otherwise the window's end becomes the next start.
            unReplyConversationLatestSyncTime = if (oldestTimestamp == 0L && newedConversationList.isEmpty()) 0L else latestTimestamp
            handler.removeMessages(200)
            // This runs on the worker thread started in getNewedConversations2; Handler accepts
            // posts from any thread. A syncTime of 10 minutes waits 600,000 ms.
            handler.sendEmptyMessageDelayed(200, syncTime)
        }
    }


    /**
     * This uses the blocking form of getConversationList on a new thread, so the callback runs off
     * the main thread. Paging stops on an empty or short page, or once the last item is older than
     * oldestTimestamp.
     */
    private fun getNewedConversations2(oldestTimestamp: Long, latestTimestamp: Long, callback: (List<Conversation>) -> Unit) {
        val newedConversationList = ArrayList<Conversation>()
        Thread {
            var time = latestTimestamp
            do {
                val conversationList = RongConversationManager.getConversationList("0", true, pageSize, time)
                val newedConversations = conversationList.filter { it.latestTimestamp in (oldestTimestamp + 1)..latestTimestamp }
                newedConversationList.addAll(newedConversations)
                if (conversationList.isEmpty() || conversationList.size < pageSize || conversationList.last().latestTimestamp < oldestTimestamp) {
                    callback(newedConversationList)
                    return@Thread
                }
                time = conversationList.last().latestTimestamp
            } while (true)
        }.start()
    }

    private fun getNewedConversations(oldestTimestamp: Long, latestTimestamp: Long, callback: (List<Conversation>) -> Unit) {
        val newedConversationList = ArrayList<Conversation>()
        fetchNewedConversations(newedConversationList, oldestTimestamp, callback, latestTimestamp, latestTimestamp)
    }

    /**
     * Callback-chained version of the same paging: each page's in-window items are appended to the
     * shared list before the next request uses the last item's timestamp.
     */
    private fun fetchNewedConversations(
        newedConversationList: ArrayList<Conversation>,
        oldestTimestamp: Long,
        callback: (List<Conversation>) -> Unit,
        latestTimestamp: Long,
        time: Long
    ) {
        RongConversationManager.getConversationList("0", true, pageSize, time) { list ->
            newedConversationList.addAll(list.filter { it.latestTimestamp in (oldestTimestamp + 1)..latestTimestamp })
            if (list.isEmpty() || list.size < pageSize || list.last().latestTimestamp < oldestTimestamp) {
                callback(newedConversationList)
                return@getConversationList
            }
            fetchNewedConversations(newedConversationList, oldestTimestamp, callback, latestTimestamp, list.last().latestTimestamp)
        }
    }

    private val conversationListBehaviorListener = object : RongUIManager.ConversationListBehaviorListener {
        override fun onConversationClick(context: Context, conversation: ConversationBase) {
            LogRecordUtil.record("appLogTest", "LabelManager onConversationClick=$conversation")
            if (conversation is Conversation) {
                // Integer.parseInt throws NumberFormatException if the conversation id is not
                // numeric.
                val id = Integer.parseInt(conversation.id)
                // With no cached user info, the chat opens with an empty name.
                val name = userInfoManager.getUserInfo(conversation.id)?.name ?: ""
                ConversationActivity.startPrivateChat(context, id, name, "conversation")
            } else if (conversation is Label) {
                DataRangerHelper.analytics("unReplyLabelClick", hashMapOf("id" to "${self().id}"))
                ConversationListActivity.start(context, conversation.id, conversation.name)
            }
        }

        override fun onConversationLongClick(context: Context, conversation: ConversationBase) {
            LogRecordUtil.record("appLogTest", "LabelManager onConversationLongClick=$conversation")
            if (conversation is Conversation) {
                SheetDialog.Builder(context)
                    .apply {
                        // Conversations carrying the unReply label get no pin option. A null
                        // labels list still shows it.
                        if (conversation.labels?.contains(LABEL_ID_UN_REPLY) != true) {
                            addMenu(context.getString(if (conversation.isTop) R.string.cancel_top else R.string.on_top)) { _, _ ->
                                RongConversationManager.setTop(conversation.id, !conversation.isTop)
                            }
                        }
                        addMenu(context.getString(R.string.remove_conversation)) { _, _ ->
                            RongConversationManager.removeConversation(conversation.id)
                        }
                        addMenu(context.getString(R.string.clear_unread_count)) { _, _ ->
                            RongConversationManager.clearConversationUnreadCount(conversation.id)
                        }
                    }
                    .create()
                    .show()
            } else if (conversation is Label) {
                SheetDialog.Builder(context)
                    .apply {
                        addMenu(context.getString(R.string.clear_unread_count)) { _, _ ->
                            RongConversationManager.clearAllConversationUnreadCount(conversation.id)
                        }
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * The click and long-press handling takes effect only after this is called; init does not
     * register it.
     */
    fun setConversationListBehaviorListener() {
        LogRecordUtil.record("appLogTest", "LabelManager init setConversationListBehaviorListener")
        RongUIManager.setConversationListBehaviorListener(conversationListBehaviorListener)
    }
}
