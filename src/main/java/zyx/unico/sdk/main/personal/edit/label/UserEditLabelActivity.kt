package zyx.unico.sdk.main.personal.edit.label

import android.content.Context
import zyx.unico.sdk.main.hd.newuser.InputMoreInfoActivity

/** The label editor is the label screen of InputMoreInfoActivity; it loads the current labels itself. */
object UserEditLabelActivity {
    fun start(context: Context, tag: String) = InputMoreInfoActivity.start(context)
}
