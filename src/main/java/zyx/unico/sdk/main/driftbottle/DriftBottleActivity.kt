/*
 * Builds the whole screen in code as a vertical LinearLayout and drives it through
 * DriftBottleViewModel LiveData. A scoop yields a list of ids, and only the first one is fetched
 * as a detail. Showing that detail stores it in bottle, which the listen and reply buttons read. A
 * reply success event opens a private chat with the bottle's member. A text bottle is thrown as
 * type 1 with the trimmed input. Holding the record button records an AAC file into the cache, and
 * on release it is thrown as type 2 with its length in whole seconds.
 */
package zyx.unico.sdk.main.driftbottle

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import java.io.File
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.driftbottle.DriftBottleDetailBean
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.startAacRecorder

/**
 * The drift-bottle sea: scoop a bottle and read (or hear) it, reply to its thrower in a private
 * chat, throw a text bottle (a suggested text on request) or a voice bottle recorded while the
 * record button is held.
 */
class DriftBottleActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, source: String) {
            context.startActivity(Intent(context, DriftBottleActivity::class.java).putExtra("source", source))
        }
    }

    private val viewModel by lazy { ViewModelProvider(this)[DriftBottleViewModel::class.java] }
    private val bottleText by lazy { TextView(this) }
    /**
     * Reply and listen act on the bottle shown last and do nothing while bottle is null.
     */
    private val replyButton by lazy { button(R.string.drift_bottle_reply) { bottle?.let { viewModel.sendReplyBottle(it.bottleId) } } }
    private val listenButton by lazy { button(R.string.drift_bottle_listen) { bottle?.contentUrl?.let(::listen) } }
    private val input by lazy { EditText(this).apply { hint = getString(R.string.drift_bottle_hint) } }
    private val recordButton by lazy { Button(this).apply { setText(R.string.drift_bottle_record) } }
    private var bottle: DriftBottleDetailBean? = null
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var recordStart = 0L
    private var player: MediaPlayer? = null
    /**
     * Registered as a field so it exists before the activity starts, as the result API requires;
     * the result is ignored, so after granting the user must press record again.
     */
    private val recordPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.drift_bottle_title)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(button(R.string.drift_bottle_scoop) { viewModel.scoopBottle() })
            addView(bottleText)
            addView(listenButton)
            addView(replyButton)
            addView(input)
            addView(button(R.string.drift_bottle_random) { viewModel.getBottleRandomContent() })
            addView(button(R.string.drift_bottle_throw) {
                val content = input.text.toString().trim()
                if (content.isEmpty()) Util.showToast(getString(R.string.drift_bottle_hint)) else viewModel.throwTextBottle(1, content)
            })
            addView(recordButton)
        })
        // Runs before any detail arrives so that listen and reply start hidden and the empty text
        // shows.
        showBottle(null)
        setRecordTouch()
        viewModel.driftBottleListLiveData.observe(this) { ids ->
            val id = ids.firstOrNull()?.toIntOrNull()
            if (id == null) Util.showToast(getString(R.string.drift_bottle_none)) else viewModel.getBottleDetail(id)
        }
        viewModel.driftBottleDetailBeanLiveData.observe(this) { showBottle(it) }
        // Chats with the member of the bottle shown when the event arrives; with no bottle,
        // nothing opens.
        viewModel.replySuccessEvent.observe(this) { if (it != null) bottle?.let { b -> ConversationActivity.startPrivateChat(this, b.memberId, null) } }
        viewModel.randomContentLiveData.observe(this) { input.setText(it) }
        viewModel.throwBottleLoading.observe(this) {
            // Only SUCCESS clears the input, so after any other status the text stays for another
            // try.
            if (it == LoadStatus.SUCCESS) {
                Util.showToast(getString(R.string.drift_bottle_thrown))
                input.setText("")
            }
        }
    }

    override fun onDestroy() {
        // Frees a player still playing and a recorder still held, for example when the screen
        // closes mid-recording.
        player?.release()
        recorder?.release()
        super.onDestroy()
    }

    private fun button(text: Int, click: () -> Unit) = Button(this).apply {
        setText(text)
        setOnClickListener { click() }
    }

    private fun showBottle(detail: DriftBottleDetailBean?) {
        bottle = detail
        bottleText.text = detail?.content ?: getString(R.string.drift_bottle_empty)
        // Listen needs both a voice bottle (type 2) and a non-empty URL; a type-2 bottle without a
        // URL shows only its text.
        listenButton.visibility = if (detail?.bottleType == 2 && !detail.contentUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        replyButton.visibility = if (detail == null) View.GONE else View.VISIBLE
    }

    private fun listen(url: String) {
        // Releasing the previous player first makes a second tap restart the clip instead of
        // playing two clips at once.
        player?.release()
        player = MediaPlayer().apply {
            setDataSource(url)
            // prepareAsync returns at once, so playback starts only in this callback, once the
            // source is prepared.
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setRecordTouch() {
        recordButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startRecord()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopRecord()
            }
            // Consuming every event keeps the UP or CANCEL that follows a DOWN coming to this
            // button, and that event ends the recording.
            true
        }
    }

    private fun startRecord() {
        // Without the permission the press only asks for it; recorder stays null, so the matching
        // stopRecord returns early.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            recordPermission.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        val file = File(cacheDir, "bottle_${System.currentTimeMillis()}.aac")
        recorder = startAacRecorder(file)
        recordFile = file
        recordStart = System.currentTimeMillis()
        recordButton.setText(R.string.drift_bottle_recording)
    }

    private fun stopRecord() {
        // recorder is cleared before stop, so a second UP or CANCEL finds null and cannot stop or
        // release it twice.
        val current = recorder ?: return
        recorder = null
        recordButton.setText(R.string.drift_bottle_record)
        // Integer division truncates: a 1.9 s press counts as 1 second and a 0.8 s press as 0.
        val seconds = (System.currentTimeMillis() - recordStart) / 1000
        // MediaRecorder.stop throws when nothing valid was recorded; the throw is caught and
        // handled like a too-short recording.
        val stopped = runCatching { current.stop() }.isSuccess
        current.release()
        val file = recordFile ?: return
        // A failed stop, or less than one whole second, deletes the file and sends nothing.
        if (!stopped || seconds < 1) {
            file.delete()
            Util.showToast(getString(R.string.drift_bottle_too_short))
            return
        }
        viewModel.throwBottle(2, "", file.absolutePath, seconds)
    }
}
