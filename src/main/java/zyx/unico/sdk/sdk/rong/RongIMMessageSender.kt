/*
 * Sends outgoing chat messages (video, voice, text, AI text, image) through the RongIM client,
 * records each send with the server, and inserts local-only notice messages. Most public senders
 * first require a bound phone, then insert a local outgoing message in SENDING state, upload media
 * if needed, call the server (privateDeduction, or privateChatVChat for AI text), and finally
 * write SENT or FAILED back with setMessageSentStatus. On every status-tracking path, server code
 * 20007 counts as sent. Codes 20006 and 20007 show the free-tip text, and code 0 clears it.
 * messageSentCount and aiInsertMessageMap are object-wide state shared by all calls.
 */
package zyx.unico.sdk.sdk.rong

import android.content.Intent
import android.net.Uri
import android.util.Size
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.basic.POST
import zyx.unico.sdk.basic.request
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.main.chatup.ChatupDialog
import zyx.unico.sdk.main.chatup.ChatupHelper
import zyx.unico.sdk.main.letter.CustomerServiceMessageHelper
import zyx.unico.sdk.main.letter.conversationlist.ConversationUtil
import zyx.unico.sdk.main.letter.privatechat.PrivateChatFreeTipLayout
import zyx.unico.sdk.main.letter.template.AiInsertTextMessage
import zyx.unico.sdk.main.letter.template.CommonTextMessage
import zyx.unico.sdk.main.letter.template.CustomImageMessage
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.main.letter.template.MessageUtil
import zyx.unico.sdk.main.letter.template.NormalNotificationMessage
import zyx.unico.sdk.main.personal.settings.main.AccountBindPhoneActivity
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.UploadFileUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.logger.LogRecordUtil
import zyx.unico.sdk.widgets.dialog.AlertDialog

object RongIMMessageSender {
    /**
     * path may be an http URL or a local file. id is sent as contentId, and type goes into
     * CustomImageMessage.
     */
    data class Image(val id: Int, val path: String, val type: Int)
    /**
     * path, width and height are joined as "path#width#height" for the server content, and id is
     * sent as contentId.
     */
    data class Video(val id: Int, val type: Int, val path: String, val width: Int, val height: Int)

    /**
     * Incremented only by tryRemindNotificationOpenDialogAfterMessageSent, which runs after
     * successful text and AI text sends.
     */
    private var messageSentCount = 0

    /**
     * Keyed by target member id and holds at most one AI placeholder message per target.
     * insertWaitMessage deletes the stored one before inserting a new one.
     */
    val aiInsertMessageMap = hashMapOf<Int, Message>()

    /**
     * Sends the "reply_chatup" event when the last conversation content has a nonzero chat-up type
     * and was not sent by the current user. This means the user is answering someone else's
     * chat-up. Each server send path calls it before contacting the server.
     */
    internal fun analyticsReplyChatUpMessage() {
        val lastConversationData = RongIMManager2.lastConversationData
        val content = lastConversationData?.content
        val chatUpType = MessageUtil.extractChatUpType(content)
        // The self id is turned into a string because senderUserId is a string. If
        // lastConversationData is null, the sender check passes, so only the chat-up type decides.
        if(chatUpType != 0 && lastConversationData?.senderUserId != Util.self().id.toString()) {
            val chatSource = MessageUtil.extractChatSource(content)
            DataRangerHelper.analytics("reply_chatup") {
                put("chatUpType", "$chatUpType")
                put("chatSource", "$chatSource")
            }
        }
    }

    /**
     * Returns true only when memberId equals the customer-service member id, and logs every check.
     * After a successful send, callers use it to start the customer-service auto-reply runnable.
     */
    fun isCustomerMsg(memberId: Int):Boolean{
        LogRecordUtil.record("appLogTest","客服自动回复消息 检查是否是给客服发消息 memberId =$memberId customerServiceMemberId =${CustomerServiceMessageHelper.customerServiceMemberId}")
        if(memberId == CustomerServiceMessageHelper.customerServiceMemberId ){
            return true
        }
        return false
    }
    /**
     * PRIVATE maps to 0 and every other conversation type maps to 1. The result is the first
     * argument of privateDeduction.
     */
    internal fun getMsgType(conversationType: Conversation.ConversationType): Int {
        return if (conversationType == Conversation.ConversationType.PRIVATE) 0 else 1
    }

    /**
     * The video path is not uploaded here. It goes straight into the server content together with
     * its size, using privateType 3. Progress is 90 after the local insert, then 100 or 0 once the
     * server answers.
     */
    fun sendVideoMsg(targetId: Int, video: Video) {
        // Without a bound phone, the bind-phone screen opens and nothing is inserted or sent.
        // Every public send method except sendQuickText starts with this guard.
        Util.self().phone.let {
            if(it.isNullOrEmpty()) {
                AccountBindPhoneActivity.start(Activities.get().top, true)
                return
            }
        }
        //先插入本地消息
        insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENDING, CustomVideoMessage(video.path, video.width, video.height, System.currentTimeMillis().toInt(), 0, video.type, video.id)){
            // A failed local insert gives null, so no request is made and nothing is shown.
            it?.let { message ->
                    (message.content as CustomVideoMessage).setProgress(90)
                    // Writes the 90% progress back through RongIM before the request starts.
                    RongIM.getInstance().setMessageSentStatus(message, null)
                analyticsReplyChatUpMessage()
                    //消息与接口互相反馈状态
                    Requester.request("privateChat/privateDeduction").method(POST)
                        .addParam("chatMemberId").value(targetId)
                        .addParam("content").value("${video.path}#${video.width}#${video.height}")
                        .addParam("contentId").value(video.id)
                        .addParam("privateType").value(3)
                        .addParam("localMsgId").value(message.messageId)
                        .addParam("msgSource").value(0)
                        .addParam("quickFlag").value(0)
                        .responseAsync {
                            // Success needs both a transport without error and code 0 or 20007.
                            // Any other code or a network error sets progress 0 and FAILED.
                            if (it.requestErrorCode == ErrorCode.NO_ERROR && (it.parsedData.code == 0 || it.parsedData.code == 20007)) {
                                (message.content as CustomVideoMessage).setProgress(100)
                                message.setSentStatus(Message.SentStatus.SENT)
                                if(isCustomerMsg(targetId)){
                                    CustomerServiceMessageHelper.startCustomerServiceRunnable()
                                }
                                DataRangerHelper.analytics("chat"){
                                    put("type", "video")
                                }
                            }else {
                                (message.content as CustomVideoMessage).setProgress(0)
                                message.setSentStatus(Message.SentStatus.FAILED)
                            }
                            // Codes other than 0, 20006 and 20007 leave the free-tip layout
                            // unchanged.
                            when (it.parsedData.code) {
                                20006, 20007 -> PrivateChatFreeTipLayout.display(it.parsedData.message)
                                0 -> PrivateChatFreeTipLayout.display(null)
                            }
                            // Runs for every response, failures included. It only acts for code
                            // 20008.
                            processSentMessageError(it.parsedData.code, targetId)
                            // Persists the final progress and status set above.
                            RongIM.getInstance().setMessageSentStatus(message, null)
                        }
                }
        }
    }

    /**
     * When remoteUrl is given, the upload is skipped and the server is told directly. Otherwise
     * the local file is uploaded first and its returned key becomes the remote URL.
     */
    fun sendVoiceMsg(
        conversationType: Conversation.ConversationType,
        targetId: Int,
        filePath: String?,
        remoteUrl: String?,
        duration: Int,
        selfBubbleUrl9: String? = null,
        bubbleTextColor: String? = null
    ) {
        Util.self().phone.let {
            if(it.isNullOrEmpty()) {
                AccountBindPhoneActivity.start(Activities.get().top, true)
                return
            }
        }
        // A missing local path returns silently, even when remoteUrl is set.
        if(filePath.isNullOrEmpty()) return
        // Durations of 1 or less are rejected with a toast. For example, duration 1 is refused and
        // duration 2 is sent.
        if(duration <= 1) {
            Util.showToast("说话时间太短")
            return
        }
        val msg = HQVoiceMessage.obtain(Uri.parse("file://$filePath"), duration)
        // The bubble fields are written into hand-built JSON. A null argument ends up as the
        // quoted text "null" through string templates.
        msg.extra = "{\"selfBubbleUrl9\":\"$selfBubbleUrl9\",\n" +
                "\"selfBubbleTextColor\":\"$bubbleTextColor\"}"
        if(!remoteUrl.isNullOrEmpty()) msg.fileUrl = Uri.parse(remoteUrl)
        //先插入本地消息
        insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, msg){
            it?.let { insertedMsg ->
                    if(!remoteUrl.isNullOrEmpty()) sendVoiceMessageDirect(conversationType, targetId, filePath, insertedMsg, remoteUrl, duration)
                    else //先上传文件，成功后再对消息与接口互相反馈状态
                        UploadFileUtil.uploadFile(filePath) { status, _, _, key ->
                            when(status) {
                                // The key returned by the upload becomes the remote URL reported
                                // to the server.
                                UploadFileUtil.UploadStatus.SUCCESS -> sendVoiceMessageDirect(conversationType, targetId, filePath, insertedMsg, key, duration)
                                // Only a failed upload changes the message. Other upload states
                                // are ignored.
                                UploadFileUtil.UploadStatus.FAILED -> {
                                    insertedMsg.setSentStatus(Message.SentStatus.FAILED)
                                    RongIM.getInstance().setMessageSentStatus(insertedMsg, null)
                                }
                                else -> {}
                            }
                        }
                }
            }
        }

    /**
     * Reports an uploaded voice message to the server as "remoteUrl#duration" with privateType 2.
     * For example, "v/abc.aac" and 5 give "v/abc.aac#5". It then marks the already inserted
     * message SENT or FAILED.
     */
    private fun sendVoiceMessageDirect(
        type: Conversation.ConversationType,
        targetId: Int,
        filePath: String?,
        msg: Message,
        remoteUrl: String,
        duration: Int
    ) {
        // Chat-up reply analytics are only recorded for private conversations.
        if(type == Conversation.ConversationType.PRIVATE) analyticsReplyChatUpMessage()
        api2.privateDeduction(
            getMsgType(type), targetId, "$remoteUrl#$duration", filePath, 2, msg.messageId,
            0,null, 0, 0,
            object : ApiRespListener<Any>() {
                // invoke handles the response body's code for the tip layout and the 20008 check.
                // The onSuccess and onFailure handlers below decide the message status.
                override fun invoke(it: BaseResponseBean<Any>) {
                    when (it.code) {
                        20006, 20007 -> PrivateChatFreeTipLayout.display(it.message)
                        0 -> PrivateChatFreeTipLayout.display(null)
                    }
                    processSentMessageError(it.code, targetId)
                }

                override fun onSuccess(t: Any?) {
                    if(isCustomerMsg(targetId)){
                        CustomerServiceMessageHelper.startCustomerServiceRunnable()
                    }
                    DataRangerHelper.analytics("chat"){
                        put("type", "voice")
                    }
                    msg.setSentStatus(Message.SentStatus.SENT)
                    RongIM.getInstance().setMessageSentStatus(msg, null)
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    // A ServerException with code 20007 still counts as sent. Any other failure
                    // marks the message FAILED.
                    if(e is ServerException && e.code == 20007){
                        msg.setSentStatus(Message.SentStatus.SENT)
                    }else{
                        msg.setSentStatus(Message.SentStatus.FAILED)
                    }
                    RongIM.getInstance().setMessageSentStatus(msg, null)
                }
            }
        )
    }

    /**
     * Without noticeMemberIds, a TextMessage carrying bubble extras is inserted. With them, a
     * CommonTextMessage carrying zqContent is used and the bubble arguments are ignored. When
     * insertLocalMessage is false, only the server is told, with localMsgId 0, and no status is
     * updated.
     */
    fun sendTextMessage(
        conversationType: Conversation.ConversationType,
        targetId: Int, content: String, insertLocalMessage:Boolean = true,noticeMemberIds:String?, zqContent : String?, selfBubbleUrl9:String? = null,bubbleTextColor:String?=null, quickFlag:Int = 0) {
        Util.self().phone.let {
            if(it.isNullOrEmpty()) {
                AccountBindPhoneActivity.start(Activities.get().top, true)
                return
            }
        }
        if (!insertLocalMessage) {
            // targetId is passed both as the target and as the member id.
            sendTextMessageSend(conversationType, noticeMemberIds, quickFlag, targetId, targetId, content, 0)
            return
        }
        if(noticeMemberIds.isNullOrEmpty()) {
            val msg = TextMessage.obtain(content)
            msg.extra = "{\"selfBubbleUrl9\":\"$selfBubbleUrl9\",\n" +
                    "\"selfBubbleTextColor\":\"$bubbleTextColor\"}"
            //先插入本地消息
            insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, msg){
                it?.let { insertedMsg ->
                        //再对消息与接口互相反馈状态
                        sendTextMessageSend(conversationType, noticeMemberIds, quickFlag, targetId, targetId, content, insertedMsg.messageId) {
                            // The boolean from sendTextMessageSend maps to SENT or FAILED.
                            insertedMsg.setSentStatus(if(it) Message.SentStatus.SENT else Message.SentStatus.FAILED)
                            RongIM.getInstance().setMessageSentStatus(insertedMsg, null)
                        }
                    }
                }
        }else{
            val msg = CommonTextMessage(content)
            msg.setZqContent(zqContent)
            //先插入本地消息
            insertOutgoingMessage(conversationType,targetId, Message.SentStatus.SENDING,msg){
                    it?.let {inserted ->
                        //再对消息与接口互相反馈状态
                        sendTextMessageSend(conversationType,noticeMemberIds,quickFlag,targetId,targetId,content,inserted.messageId){sendStatus ->
                            inserted.setSentStatus(if(sendStatus) Message.SentStatus.SENT else Message.SentStatus.FAILED)
                            RongIM.getInstance().setMessageSentStatus(inserted,null)
                        }
                    }
            }
        }
    }

    /**
     * Reports a text message with privateType 0, passing atContent (the notice member ids) through
     * to the server. The callback receives true on success or on code 20007, and false otherwise.
     * The default callback does nothing, which suits calls without a local message.
     */
    private fun sendTextMessageSend(conversationType: Conversation.ConversationType, atContent: String?, quickFlag: Int, targetId: Int, memberId: Int, content: String, localMsgId: Int, sendCallback: (Boolean) -> Unit = {}) {
        if(conversationType == Conversation.ConversationType.PRIVATE) analyticsReplyChatUpMessage()
        api2.privateDeduction(getMsgType(conversationType), memberId, content, "", 0, localMsgId, 0, atContent , quickFlag, 0,
            object : ApiRespListener<Any>() {
                override fun invoke(it: BaseResponseBean<Any>) {
                    when (it.code) {
                        20006, 20007 -> PrivateChatFreeTipLayout.display(it.message)
                        0 -> PrivateChatFreeTipLayout.display(null)
                    }
                    // Uses targetId, while the customer-service check below uses memberId. Every
                    // caller passes the same value for both.
                    processSentMessageError(it.code, targetId)
                }

                override fun onSuccess(t: Any?) {
                    if(isCustomerMsg(memberId)){
                        CustomerServiceMessageHelper.startCustomerServiceRunnable()
                    }
                    // Only successful sends are counted toward the notification reminder.
                    tryRemindNotificationOpenDialogAfterMessageSent()
                    DataRangerHelper.analytics("chat"){
                        put("type", "text")
                    }
                    sendCallback(true)
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    if(e is ServerException && e.code == 20007){
                        sendCallback(true)
                    }else{
                        sendCallback(false)
                    }
                }
            }
        )
    }

    /**
     * Private-only AI chat that goes through privateChatVChat. It skips the customer-service
     * check. After a successful send, it inserts a waiting placeholder from the target.
     */
    fun sendAiTextMessage(targetId: Int, content: String, insertLocalMessage:Boolean = true, quickFlag:Int = 0) {
        Util.self().phone.let {
            if(it.isNullOrEmpty()) {
                AccountBindPhoneActivity.start(Activities.get().top, true)
                return
            }
        }
        if (!insertLocalMessage) {
            sendAiTextMessageSend(quickFlag, targetId, targetId, content, 0)
            return
        }
        val msg = TextMessage.obtain(content)
        //先插入本地消息
        insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENDING, msg){
            it?.let { insertedMsg ->
                //再对消息与接口互相反馈状态
                sendAiTextMessageSend(quickFlag, targetId, targetId, content, insertedMsg.messageId) {
                    insertedMsg.setSentStatus(if(it) Message.SentStatus.SENT else Message.SentStatus.FAILED)
                    RongIM.getInstance().setMessageSentStatus(insertedMsg, null)
                    // The placeholder is inserted only when the send counted as successful,
                    // including code 20007.
                    if(it) insertWaitMessage(targetId, insertedMsg)
                }
            }
        }
    }

    /**
     * Follows the same response handling as sendTextMessageSend, but calls the AI chat endpoint.
     */
    private fun sendAiTextMessageSend(quickFlag: Int, targetId: Int, memberId: Int, content: String, localMsgId: Int, sendCallback: (Boolean) -> Unit = {}) {
        api2.privateChatVChat(memberId, content, quickFlag, localMsgId, object : ApiRespListener<Any>() {
            override fun invoke(it: BaseResponseBean<Any>) {
                when (it.code) {
                    20006, 20007 -> PrivateChatFreeTipLayout.display(it.message)
                    0 -> PrivateChatFreeTipLayout.display(null)
                }
                processSentMessageError(it.code, targetId)
            }

            override fun onSuccess(t: Any?) {
                tryRemindNotificationOpenDialogAfterMessageSent()
                DataRangerHelper.analytics("chat"){
                    put("type", "text")
                }
                sendCallback(true)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                if(e is ServerException && e.code == 20007){
                    sendCallback(true)
                }else{
                    sendCallback(false)
                }
            }
        })
    }

    /**
     * Replaces the target's previous placeholder, then inserts an incoming AiInsertTextMessage
     * with empty text that appears to come from the target. Its timestamp is 120000 ms after the
     * sent message. For example, sentTime 1,000,000 gives 1,120,000.
     */
    fun insertWaitMessage(targetId: Int, message: Message?) {
        if(aiInsertMessageMap.containsKey(targetId)) {
            // Entries are only stored from non-null inserted messages, so the elvis return is not
            // expected to trigger. If it did, it would exit the whole function.
            RongIMManager2.deleteMessages(aiInsertMessageMap[targetId] ?: return)
            aiInsertMessageMap.remove(targetId)
        }
        val msg = AiInsertTextMessage("")
        //两分钟后
        val sendTime = (message?.sentTime ?: System.currentTimeMillis()) + 120000L
        insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, targetId, Message.ReceivedStatus(2), msg, sendTime) {
            // A failed insert leaves no map entry, so nothing is deleted next time.
            it?.let { insertedMsg -> aiInsertMessageMap[targetId] = insertedMsg }
        }
    }

    /**
     * Each image is inserted, uploaded and reported on its own. When its size cannot be read, a
     * toast is shown and only that image is skipped.
     */
    fun sendImageMessage(targetId: Int, images: List<Image>) {
        Util.self().phone.let {
            if(it.isNullOrEmpty()) {
                AccountBindPhoneActivity.start(Activities.get().top, true)
                return
            }
        }
        images.forEach { image ->
            val path = image.path
            val sourceSize = try { Util.getImageSize(path) }catch (throwable: Throwable) { Util.showToast("图片处理失败[141]~"); return@forEach }
            val isHttpMsg = path.startsWith("http", true)
            // An http path fills the first (remote) argument, and a local path fills the second.
            // The other argument is an empty string.
            val msg = CustomImageMessage(if(isHttpMsg) path else "", if(isHttpMsg) "" else path, sourceSize.width, sourceSize.height, System.currentTimeMillis().toInt(), 0, image.type, image.id)
            //先插入本地消息
            insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENDING, msg){
                it?.let { insertedMsg ->
                    uploadImage(path, sourceSize, insertedMsg) { key, size ->
                        if(key != null && size != null) {
                            analyticsReplyChatUpMessage()
                            //再对消息与接口互相反馈状态
                            val remoteUrl = if(isHttpMsg) key else "$key#${size.width}#${size.height}"
                            Requester.request("privateChat/privateDeduction").method(POST)
                                .addParam("chatMemberId").value(targetId)
                                .addParam("content").value(remoteUrl)
                                .addParam("contentId").value(image.id)
                                .addParam("localPath").value(if(isHttpMsg) null else path)
                                .addParam("privateType").value(1)
                                .addParam("localMsgId").value(insertedMsg.messageId)
                                .addParam("msgSource").value(0)
                                .addParam("quickFlag").value(0)
                                .responseAsync {
                                    if (it.requestErrorCode == ErrorCode.NO_ERROR && (it.parsedData.code == 0 || it.parsedData.code == 20007)) {
                                        (insertedMsg.content as CustomImageMessage).setProgress(100)
                                        insertedMsg.setSentStatus(Message.SentStatus.SENT)
                                        if(isCustomerMsg(targetId)){
                                            CustomerServiceMessageHelper.startCustomerServiceRunnable()
                                        }
                                        DataRangerHelper.analytics("chat"){
                                            put("type", "image")
                                        }
                                    }else {
                                        (insertedMsg.content as CustomImageMessage).setProgress(0)
                                        insertedMsg.setSentStatus(Message.SentStatus.FAILED)
                                    }

                                    when (it.parsedData.code) {
                                        20006, 20007 -> PrivateChatFreeTipLayout.display(it.parsedData.message)
                                        0 -> PrivateChatFreeTipLayout.display(null)
                                    }
                                    processSentMessageError(it.parsedData.code, targetId)
                                    RongIM.getInstance().setMessageSentStatus(insertedMsg, null)
                                }
                            // Leaves the lambda so the failure marking below runs only when key or
                            // size is null.
                            return@uploadImage
                        }
                        (insertedMsg.content as CustomImageMessage).setProgress(0)
                        insertedMsg.setSentStatus(Message.SentStatus.FAILED)
                        RongIM.getInstance().setMessageSentStatus(insertedMsg, null)
                    }
                }
            }
        }
    }

    /**
     * Reports upload progress on the local message and then calls callback once, with (key, size)
     * on success or (null, null) on failure. An http path reports 90 and returns at once with the
     * original size. A local image is compressed, then progress runs from 20 up toward 90 during
     * upload.
     */
    internal fun uploadImage(path: String, sourceSize: Size, localMessage: Message, callback: (path: String?, size: Size?) -> Unit) {
        //如果是http图片，在本地直接返回路径
        if(path.startsWith("http", true)) {
            (localMessage.content as CustomImageMessage).setProgress(90)
            RongIM.getInstance().setMessageSentStatus(localMessage, null)
            callback(path, sourceSize)
            return
        }
        Util.compressImage(path, callback = { compressPath ->
            (localMessage.content as CustomImageMessage).setProgress(20)
            RongIM.getInstance().setMessageSentStatus(localMessage, null)
            val size = try { Util.getImageSize(compressPath!!) } catch(throwable: Throwable) { sourceSize }
            //先上传文件，成功后再对消息与接口互相反馈状态
            val targetPath = compressPath ?: path
            UploadFileUtil.uploadFile(targetPath) { status, current, total, key ->
                when(status) {
                    UploadFileUtil.UploadStatus.UPLOADING -> {
                        (localMessage.content as CustomImageMessage).setProgress((current.toFloat() / total * 0.7 * 100).toInt() + 20)
                        RongIM.getInstance().setMessageSentStatus(localMessage, null)
                    }
                    // The size passed on is the compressed image's size, so the server content
                    // describes the uploaded file.
                    UploadFileUtil.UploadStatus.SUCCESS -> callback(key, size)
                    UploadFileUtil.UploadStatus.FAILED -> callback(null, null)
                    else -> {}
                }
            }
        })
    }

    /**
     * Inserted locally as already SENT. Nothing goes to the server and the result is ignored.
     */
    fun insertNormalNotificationMessage(targetId: Int) {
        val msg = NormalNotificationMessage("心意已传达，期待他尽快上线")
        insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, msg){}
    }

    fun insertFraudBeCarefulTipMessage(targetId: Int) {
        // A remote config flag turns this tip off.
        if(AppConfigs.get().chatFraudTipDisable) return
        val msg = NormalNotificationMessage("温馨提示：为了您的账户安全，请谨防那些以系统名义捏造虚假情况，如礼物未到账、视频看不见、无法关注、等原因以及引导加QQ、裸聊、线下见面、冒充官方人员等理由以索骗礼物的欺诈行为。切勿轻信条件优渥且过于热情的陌生人，交友需要时间的沉淀。")
        insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, Message.SentStatus.SENT, msg){}
    }

    /**
     * Converts RongIM's result callback into one nullable lambda that gets the message on success
     * and null on any error. The callers' it?.let blocks therefore skip all work when the insert
     * fails.
     */
    fun insertOutgoingMessage(conversationType: Conversation.ConversationType, targetId: Int, sentStatus: Message.SentStatus, messageContent: MessageContent, callback: (Message?) -> Unit) =
        RongIM.getInstance().insertOutgoingMessage(conversationType, targetId.toString(), sentStatus, messageContent,
            object : RongIMClient.ResultCallback<Message>() {
                override fun onSuccess(message: Message?) { callback(message) }
                override fun onError(errorCode: RongIMClient.ErrorCode?) { callback(null) }
            })

    /**
     * Same wrapping for incoming messages. Here sentStatus carries a ReceivedStatus and sendTime
     * sets the message timestamp.
     */
    fun insertIncomingMessage(conversationType: Conversation.ConversationType, targetId: Int, senderUserId: Int, sentStatus: Message.ReceivedStatus, messageContent: MessageContent, sendTime: Long, callback: (Message?) -> Unit) =
        RongIM.getInstance().insertIncomingMessage(conversationType, targetId.toString(), senderUserId.toString(), sentStatus, messageContent, sendTime,
            object : RongIMClient.ResultCallback<Message>() {
                override fun onSuccess(message: Message?) { callback(message) }
                override fun onError(errorCode: RongIMClient.ErrorCode?) { callback(null) }
            })

    /**
     * Sends text to the server only. There is no local message (localMsgId -1), no phone guard, no
     * tip or error handling, and only analytics on success.
     */
    fun sendQuickText(receiverMemberId: Int, input: String){
        analyticsReplyChatUpMessage()
        api2.privateDeduction(getMsgType(Conversation.ConversationType.PRIVATE),receiverMemberId,input,"",0,-1,0,null,0,0,object :
            ApiRespListener<Any>(){
            override fun onSuccess(t: Any?) {
                DataRangerHelper.analytics("chat"){
                    put("type", "text")
                }
            }
        })
    }

    /**
     * Acts only when the current user's gender is 2, a top activity exists and code is 20008. It
     * then shows a dialog whose button sends a quick chat-up or opens ChatupDialog for memberId.
     */
    internal fun processSentMessageError(code: Int, memberId: Int) {
        if(Util.self().gender != 2){
            return
        }
        val top = Activities.get().top?: return
        if(code == 20008){
            AlertDialog.Builder(top)
                .setTitle("温馨提示")
                .setMessage("男生主动沟通后，才能给他发私信哦，可先聊天一下他~")
                .setPositiveButton("聊天他") { _, _ ->
                    if(ChatupHelper.isQuickChatUp(Util.self())){
                        ChatupHelper.sendQuickChatUp(Util.self().quickChatUpInfo,1,memberId) {isSuccess ->
                            if(isSuccess){
                                // After a successful chat-up, a local broadcast with the memberId
                                // tells listeners of "actionChatupHomeRefresh" to refresh.
                                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent().setAction("actionChatupHomeRefresh").putExtra("memberId",memberId))
                            }
                        }
                    }else{
                        ChatupDialog(top,1).show(memberId){ isSuccess ->
                            //告诉用户列表去刷新
                            if(isSuccess){
                                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent().setAction("actionChatupHomeRefresh").putExtra("memberId",memberId))
                            }
                        }
                    }
                }
                .create().show()
        }
    }

    /**
     * Because it pre-increments and compares with exactly 3, the reminder is attempted only on the
     * third counted send. Later sends push the count past 3.
     */
    private fun tryRemindNotificationOpenDialogAfterMessageSent() {
        if(++messageSentCount == 3) ConversationUtil.tryRemindNotificationOpenDialog()
    }
}
