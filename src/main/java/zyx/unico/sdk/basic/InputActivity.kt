package zyx.unico.sdk.basic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import zyx.unico.sdk.R

/**
 * A text input bar over the current screen. Send hands the text to the listener; a tap outside
 * the bar closes it.
 */
class InputActivity : PureBaseActivity() {

    interface InputListener {
        fun onInput(inputText: CharSequence)
    }

    companion object {
        /** The listener of the input shown now; it cannot travel in the intent. */
        private var listener: InputListener? = null

        /**
         * showKeyboard opens the soft keyboard at once; multiLine lets the text wrap over lines
         * (else the keyboard's action sends); keepOpen keeps the bar after a send, emptied.
         */
        fun start(context: Context, showKeyboard: Boolean, maxLength: Int, hint: String, text: String,
                  multiLine: Boolean, keepOpen: Boolean, listener: InputListener) {
            this.listener = listener
            context.startActivity(Intent(context, InputActivity::class.java)
                .putExtra("showKeyboard", showKeyboard)
                .putExtra("maxLength", maxLength)
                .putExtra("hint", hint)
                .putExtra("text", text)
                .putExtra("multiLine", multiLine)
                .putExtra("keepOpen", keepOpen)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }

    private val input by lazy { findViewById<EditText>(R.id.inputText) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input)
        findViewById<View>(R.id.inputOutside).setOnClickListener { finish() }
        findViewById<Button>(R.id.inputSend).setOnClickListener { send() }
        input.filters = arrayOf(InputFilter.LengthFilter(intent.getIntExtra("maxLength", Int.MAX_VALUE)))
        input.hint = intent.getStringExtra("hint")
        input.setText(intent.getStringExtra("text"))
        input.setSelection(input.text.length)
        if (!intent.getBooleanExtra("multiLine", false)) {
            input.isSingleLine = true
            input.imeOptions = EditorInfo.IME_ACTION_SEND
            input.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) send()
                true
            }
        }
        if (intent.getBooleanExtra("showKeyboard", false)) {
            input.requestFocus()
            input.post { (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, 0) }
        }
    }

    /** Sends the text unless it is blank. */
    private fun send() {
        val text = input.text.toString()
        if (text.isBlank()) return
        listener?.onInput(text)
        if (intent.getBooleanExtra("keepOpen", false)) input.setText("") else finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) listener = null
    }
}
