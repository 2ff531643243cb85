/*
 * Lets the user type a remark name for another member. The screen is started with that member's id
 * and an initial text, and Save sends the trimmed text through
 * UserEditAliasController.requestUpdate.
 */
package zyx.unico.sdk.main.personal.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/** Sets the alias (remark name) the user gives another member; AliasUpdateListener closes it. */
class UserEditAliasActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, memberId: Int, alias: String?) {
            // A null alias leaves the input empty.
            context.startActivity(Intent(context, UserEditAliasActivity::class.java).putExtra("memberId", memberId).putExtra("alias", alias))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_edit_text)
        title = "设置备注"
        val input = findViewById<EditText>(R.id.editTextValue)
        input.setText(intent.getStringExtra("alias"))
        findViewById<View>(R.id.editTextSave).setOnClickCallback {
            // The memberId defaults to 0 if the extra is missing. An empty, trimmed text is sent
            // as it is. This click does not close the screen.
            UserEditAliasController.requestUpdate(intent.getIntExtra("memberId", 0), input.text.toString().trim())
        }
    }
}
