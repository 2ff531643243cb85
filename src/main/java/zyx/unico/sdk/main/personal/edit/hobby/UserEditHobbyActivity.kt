/*
 * Edits one hobby type as a single comma-separated text, prefilled from the "tag" extra that the
 * edit screen stores on the row. Save sends the trimmed text through
 * UserEditController.requestUpdateHobby and closes right away, so the save toast and profile
 * reload arrive after the screen is gone.
 */
package zyx.unico.sdk.main.personal.edit.hobby

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.main.personal.edit.UserEditController
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/** Edits the hobbies of one type (0 sports .. 5 movies), comma separated, starting from tag. */
class UserEditHobbyActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, title: String, type: Int, tag: String) {
            context.startActivity(Intent(context, UserEditHobbyActivity::class.java).putExtra("title", title).putExtra("type", type).putExtra("tag", tag))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_edit_text)
        title = intent.getStringExtra("title")
        val input = findViewById<EditText>(R.id.editTextValue)
        input.setText(intent.getStringExtra("tag"))
        findViewById<View>(R.id.editTextSave).setOnClickCallback {
            // The type defaults to 0 (sports) if the extra is missing. The screen closes without
            // waiting, so a failed save only shows up as a toast.
            UserEditController.requestUpdateHobby(intent.getIntExtra("type", 0), input.text.toString().trim())
            finish()
        }
    }
}
