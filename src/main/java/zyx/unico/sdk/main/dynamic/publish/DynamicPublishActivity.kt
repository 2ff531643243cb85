/*
 * Lays out a toolbar above an input capped at 500 characters and adds one always-shown publish
 * action to the menu. Any menu selection trims the text. Empty text only shows the hint as a
 * toast. Otherwise the selected item is disabled while dynamicPublish runs; success shows a toast
 * and closes the screen, and failure enables the item again so the user can retry.
 */
package zyx.unico.sdk.main.dynamic.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.tools.Util

/** Writes a new moments post; publishing an empty text is refused. */
class DynamicPublishActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DynamicPublishActivity::class.java))
        }
    }

    private val input by lazy { EditText(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        input.hint = getString(R.string.dynamic_publish_hint)
        input.gravity = Gravity.TOP
        // LengthFilter cuts typed or pasted text at 500 characters before it enters the field.
        input.filters = arrayOf(InputFilter.LengthFilter(500))
        // The theme has no action bar: a toolbar above the text carries the title and 发布.
        val toolbar = Toolbar(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(input, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        setSupportActionBar(toolbar)
        title = getString(R.string.dynamic_publish_title)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item is added with a title only, and onOptionsItemSelected does not check which item
        // was chosen.
        menu.add(R.string.dynamic_publish).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val content = input.text.toString().trim()
        if (content.isEmpty()) {
            Util.showToast(getString(R.string.dynamic_publish_hint))
            // Returning true marks the selection as handled even though nothing is sent.
            return true
        }
        // Disabling the chosen item stops a second tap from posting the same text twice while the
        // request runs.
        item.isEnabled = false
        getApi2(this).dynamicPublish(content, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.showToast(getString(R.string.dynamic_published))
                finish()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                // Only failure re-enables the item; on success the screen finishes instead.
                item.isEnabled = true
            }
        })
        return true
    }
}
