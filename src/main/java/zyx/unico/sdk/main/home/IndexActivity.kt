package zyx.unico.sdk.main.home

import android.app.Activity
import android.content.Intent
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.login.LoginDataBean

/** The home screen the user reaches once signed in. */
class IndexActivity : PureBaseActivity() {

    companion object {
        fun startByLogin(activity: Activity, loginData: LoginDataBean?) {
            activity.startActivity(Intent(activity, IndexActivity::class.java).putExtra("loginData", loginData))
        }
    }
}
