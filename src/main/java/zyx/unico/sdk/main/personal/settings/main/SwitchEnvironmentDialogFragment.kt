/*
 * Shows a list of server environments and passes the chosen one to Constants.setEnvironment.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import zyx.unico.sdk.basic.Constants
import zyx.unico.sdk.basic.PureBaseDialogFragment

/** Picks the server environment that Constants routes to. */
class SwitchEnvironmentDialogFragment : PureBaseDialogFragment() {

    companion object {
        fun newInstance() = SwitchEnvironmentDialogFragment()
    }

    /**
     * The order must match the labels below, since the clicked index picks the value: the second
     * label selects ENVIRONMENT_TEST.
     */
    private val environments = intArrayOf(Constants.ENVIRONMENT_PRO, Constants.ENVIRONMENT_TEST, Constants.ENVIRONMENT_TEST_OUT, Constants.ENVIRONMENT_PRE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle("切换环境")
        .setItems(arrayOf("正式服", "测试服", "外网测试服", "预发布服")) { _, which -> Constants.setEnvironment(environments[which]) }
        .create()
}
