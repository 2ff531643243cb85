package zyx.unico.sdk.main.letter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import java.io.File
import kotlin.math.min
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.LoadImage
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.game.GameMainDialog
import zyx.unico.sdk.main.letter.privatechat.PrivateChatFloatLayerFragment
import zyx.unico.sdk.main.letter.privatechat.PrivateChatViewModel
import zyx.unico.sdk.main.letter.template.AiInsertTextMessage
import zyx.unico.sdk.main.letter.template.CommonTextMessage
import zyx.unico.sdk.main.letter.template.CustomImageMessage
import zyx.unico.sdk.main.letter.template.LeftTipsMessage
import zyx.unico.sdk.main.letter.template.NormalNotificationMessage
import zyx.unico.sdk.sdk.rong.RongIMMessageSender
import zyx.unico.sdk.sdk.rong.conversation.ConversationBase
import zyx.unico.sdk.sdk.rong.conversation.DataChangeType
import zyx.unico.sdk.sdk.rong.conversation.RongConversationManager
import zyx.unico.sdk.tools.UploadFileUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.startAacRecorder
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.blur.BlurEngine

/**
 * The private chat with one member: the messages of the conversation, each drawn by its registered
 * message template, kept up to date as messages arrive or change, over the peer's chat background and
 * under the float layer of tips; text typed below is sent to the member (to an AI member through the
 * AI chat), and the entries below the input send a picked image or video, a held voice recording, a
 * gift (set up by the float layer) or open the games. Opening and reading it clears the unread count.
 */
class ConversationActivity : PureBaseActivity() {
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }
    private val messages = mutableListOf<Message>()
    private val adapter = MessageAdapter()
    private lateinit var listView: ListView
    private val changedListener: (DataChangeType, ConversationBase) -> Unit = { _, conversation ->
        if (conversation.id == memberId.toString()) Util.runOnUIThread { refresh() }
    }
    private val chat by lazy { ViewModelProvider(this)[PrivateChatViewModel::class.java] }
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var player: MediaPlayer? = null
    private val recordPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        copyPicked(uri, "jpg")?.let { RongIMMessageSender.sendImageMessage(memberId, listOf(RongIMMessageSender.Image(0, it.absolutePath, 0))) }
    }
    private val pickVideo = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val file = copyPicked(uri, "mp4") ?: return@registerForActivityResult
        // The size the bubble scales to; 1 x 1 (a square) when the file tells none.
        val size = runCatching {
            MediaMetadataRetriever().run {
                setDataSource(file.absolutePath)
                (extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 1) to (extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 1)
            }
        }.getOrDefault(1 to 1)
        UploadFileUtil.uploadFile(file.absolutePath) { status, _, _, url ->
            when (status) {
                UploadFileUtil.UploadStatus.SUCCESS -> Util.runOnUIThread { RongIMMessageSender.sendVideoMsg(memberId, RongIMMessageSender.Video(0, 0, url, size.first, size.second)) }
                UploadFileUtil.UploadStatus.FAILED -> Util.showToast(R.string.conversation_upload_failed)
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("nickName") ?: memberId.toString()
        setContentView(R.layout.activity_conversation)
        listView = findViewById(R.id.rc_list)
        listView.adapter = adapter
        RongConversationManager.registerConversationChangedListener(changedListener)
        refresh()
        val background = findViewById<ImageView>(R.id.conversationBackground)
        val frame = ViewModelProvider(this)[ConversationViewModel::class.java]
        frame.background.observe(this) { (url, vague) ->
            if (vague != 1) return@observe LoadImage.with(background).from(url).to(background)
            LoadImage.with(background).from(url).asBitmap { bitmap ->
                bitmap ?: return@asBitmap
                val engine = BlurEngine.createEngine(this, 1)
                engine.allocationResource(bitmap.width, bitmap.height, 4)
                engine.blurBitmapAsync(bitmap, 16f) {
                    engine.releaseAllResources()
                    background.post { background.setImageBitmap(it) }
                }
            }
        }
        frame.clipTop.observe(this) { listView.setPadding(listView.paddingLeft, it, listView.paddingRight, listView.paddingBottom) }
        val input = findViewById<EditText>(R.id.input)
        ViewUtil.setOnClickCallback(findViewById(R.id.send)) {
            val text = input.text.toString().trim()
            if (text.isEmpty()) return@setOnClickCallback
            if ((chat.privateDetail.value?.userType ?: 0) > 0) RongIMMessageSender.sendAiTextMessage(memberId, text)
            else RongIMMessageSender.sendTextMessage(Conversation.ConversationType.PRIVATE, memberId, text, noticeMemberIds = null, zqContent = null)
            input.setText("")
        }
        ViewUtil.setOnClickCallback(findViewById(R.id.image)) { pickImage.launch("image/*") }
        ViewUtil.setOnClickCallback(findViewById(R.id.video)) { pickVideo.launch("video/*") }
        ViewUtil.setOnClickCallback(findViewById(R.id.game)) { GameMainDialog(this, 1, memberId).show() }
        setVoiceTouch(findViewById(R.id.voice))
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.floatLayer, PrivateChatFloatLayerFragment.newInstance(memberId)).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        RongConversationManager.unRegisterConversationChangedListener(changedListener)
        recorder?.release()
        player?.release()
    }

    /** A picked file copied into the cache, where the upload reads it. */
    private fun copyPicked(uri: Uri?, extension: String): File? {
        uri ?: return null
        val file = File(cacheDir, "chat_${System.currentTimeMillis()}.$extension")
        return runCatching { contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }; file }.getOrNull()
    }

    /** Records while the entry is held; on release the recording is sent with its length in seconds. */
    @SuppressLint("ClickableViewAccessibility")
    private fun setVoiceTouch(entry: TextView) {
        entry.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        recordPermission.launch(Manifest.permission.RECORD_AUDIO)
                        return@setOnTouchListener true
                    }
                    val file = File.createTempFile("voice_", ".aac", cacheDir)
                    recorder = startAacRecorder(file)
                    recordFile = file
                    entry.setText(R.string.conversation_voice_recording)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val current = recorder ?: return@setOnTouchListener true
                    recorder = null
                    entry.setText(R.string.conversation_voice)
                    runCatching { current.stop() }
                    current.release()
                    if (event.action == MotionEvent.ACTION_UP) {
                        RongIMMessageSender.sendVoiceMsg(Conversation.ConversationType.PRIVATE, memberId, recordFile?.absolutePath, null, ((event.eventTime - event.downTime) / 1000).toInt())
                    }
                }
            }
            true
        }
    }

    private fun play(source: String?) {
        player?.release()
        player = MediaPlayer().apply {
            setOnPreparedListener { it.start() }
            runCatching {
                setDataSource(source)
                prepareAsync()
            }
        }
    }

    private fun refresh() {
        messages.clear()
        messages.addAll(RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, memberId.toString()))
        adapter.notifyDataSetChanged()
        listView.setSelection(messages.size - 1)
        if ((RongConversationManager.getConversation(memberId.toString())?.unreadCount ?: 0) > 0) RongConversationManager.clearConversationUnreadCount(memberId.toString())
    }

    private inner class MessageAdapter : BaseAdapter() {
        override fun getCount() = messages.size

        override fun getItem(position: Int) = messages[position]

        override fun getItemId(position: Int) = messages[position].messageId.toLong()

        @Suppress("UNCHECKED_CAST")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val message = messages[position]
            val content = message.content
            val sent = message.messageDirection == Message.MessageDirection.SEND
            val failed = sent && message.getSentStatus() == Message.SentStatus.FAILED
            val template = content?.let { RongIM.getInstance().getMessageTemplate(it.javaClass) }
            if (template != null) {
                val view = template.newView(parent.context, parent)
                template.bindView(view, position, UIMessage(message))
                view.setOnClickListener { (template as io.rong.imkit.widget.provider.IContainerItemProvider.MessageProvider<MessageContent>).onItemClick(it, position, content, UIMessage(message)) }
                return if (failed) row(view, sent, true) else view
            }
            when (content) {
                is CustomImageMessage -> return row(ImageView(parent.context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setBackgroundColor(Color.LTGRAY)
                    // Fits the image's own shape into 116 x 206 dp; a square when it has no size.
                    val max = Util.dpToPx(116) to Util.dpToPx(206)
                    val rate = if (content.width > 0 && content.height > 0) min(max.first.toFloat() / content.width, max.second.toFloat() / content.height) else 0f
                    layoutParams = ViewGroup.LayoutParams(if (rate > 0) (content.width * rate).toInt() else max.first, if (rate > 0) (content.height * rate).toInt() else max.first)
                    LoadImage.with(this).from(content.remoteUrl.ifEmpty { content.localPath }).to(this)
                }, sent, failed)
                is HQVoiceMessage -> return row(bubble(parent.context, getString(R.string.conversation_voice_length, content.duration)).apply {
                    val local = content.localPath?.path?.takeIf { File(it).exists() }
                    setOnClickListener { play(local ?: content.fileUrl?.toString()) }
                }, sent, failed)
                is NormalNotificationMessage -> return notice(parent.context, content.content)
                is LeftTipsMessage -> return notice(parent.context, content.content.ifEmpty { content.noticeStr })
                is AiInsertTextMessage -> return row(bubble(parent.context, getString(R.string.conversation_ai_waiting)), sent, failed)
            }
            return row(bubble(parent.context, when (content) {
                is TextMessage -> content.content
                is CommonTextMessage -> content.zqContent ?: content.content
                else -> ""
            }), sent, failed)
        }

        private fun bubble(context: Context, text: String) = TextView(context).apply {
            this.text = text
            setPadding(Util.dpToPx(12), Util.dpToPx(8), Util.dpToPx(12), Util.dpToPx(8))
        }

        /** A centred grey notice. */
        private fun notice(context: Context, text: String) = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
            textSize = 12f
            setPadding(Util.dpToPx(24), Util.dpToPx(6), Util.dpToPx(24), Util.dpToPx(6))
        }

        /** The message's view on its side of the chat, after the failed mark when its send failed. */
        private fun row(view: View, sent: Boolean, failed: Boolean) = LinearLayout(view.context).apply {
            gravity = (if (sent) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
            setPadding(Util.dpToPx(12), Util.dpToPx(4), Util.dpToPx(12), Util.dpToPx(4))
            if (failed) addView(TextView(context).apply {
                setText(R.string.conversation_failed)
                setTextColor(Color.RED)
            })
            addView(view, LinearLayout.LayoutParams(view.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        fun startPrivateChat(context: Context?, memberId: Int?, nickName: String?, source: String = "") {
            if (context == null || memberId == null) return
            context.startActivity(Intent(context, ConversationActivity::class.java)
                .putExtra("memberId", memberId).putExtra("nickName", nickName).putExtra("source", source)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
