/*
 * On confirm, reads the password input and requires exactly four characters. It then sends the
 * password with the intent's type to teensSetPwd; on success it shows a toast and closes the
 * screen.
 */
package zyx.unico.sdk.main.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.tools.Util

/** Sets the four-digit teen-mode password (type 1 turns teen mode on) on the server. */
class TeensSetPwdActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, TeensSetPwdActivity::class.java).putExtra("type", type))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teens_set_pwd)
        findViewById<TextView>(R.id.teensConfirm).setOnClickListener {
            val pwd = findViewById<EditText>(R.id.teensPwd).text.toString()
            // Only the length is checked here, so any four characters, for example "ab12", reach
            // the server.
            if (pwd.length != 4) {
                Util.showToast("请输入4位数字密码")
                return@setOnClickListener
            }
            // A missing type extra defaults to 1, which turns teen mode on.
            getApi2().teensSetPwd(pwd, intent.getIntExtra("type", 1), object : ApiRespListener<Any?>() {
                override fun onSuccess(t: Any?) {
                    Util.showToast("青少年模式已开启")
                    finish()
                }
            })
        }
    }
}
