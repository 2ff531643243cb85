/*
 * Chains the home screen's startup popups so that each one opens only after the previous one
 * closes: teen mode, new-user reward, activity reminders with a profile prompt, daily sign-in,
 * new-user gift, then the battery optimization request. showDialog starts the chain, and each step
 * calls the next one directly or from a dismiss callback. Shared preferences record which one-time
 * steps have already run. Every step first checks isStopped, because callbacks can arrive after
 * the activity has finished.
 */
package zyx.unico.sdk.main.home.tools

import android.os.Build

import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.bean.login.LoginDataBean
import zyx.unico.sdk.main.hd.double11.HdDouble11Helper
import zyx.unico.sdk.main.hd.guoqing.HdGqHelper
import zyx.unico.sdk.main.hd.guoqing.HgHelper
import zyx.unico.sdk.main.hd.jika.HdJiKaHelper
import zyx.unico.sdk.main.hd.newuser.InputMoreInfoActivity
import zyx.unico.sdk.main.hd.newuser.NewRewardHelper
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.home.TeensRegisterCustomDialog
import zyx.unico.sdk.main.home.TeensSetPwdActivity
import zyx.unico.sdk.main.personal.verify.RealNameAuthActivity
import zyx.unico.sdk.main.signv2.SignRewardV2Controller
import zyx.unico.sdk.main.signv2.SignRewardV2DialogFragment
import zyx.unico.sdk.main.signv2.SignSuccessDialog
import zyx.unico.sdk.tools.TimeDateUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.permission.PermissionUtil

class MainDialogController(val context: IndexActivity, val loginDataBean: LoginDataBean?) {

    /**
     * Read once at construction. It stays true for this controller's lifetime even after
     * showDialog writes the preference, so firstSign can still see the first launch.
     */
    private val firstOpenApp : Boolean

    init {
        firstOpenApp = Util.spReadString("FIRST_OPEN_APP").isNullOrEmpty()
    }

    /**
     * Each step of the chain checks this, since dismiss and network callbacks may fire after the
     * host activity has finished or been destroyed.
     */
    fun isStopped(): Boolean = context.isFinishing || context.isDestroyed

    fun showDialog() {
        Util.log("IndexActivity MainDialogController showDialog ${loginDataBean}")
        if(isStopped()) {
            return
        }
        // The teen step runs only on the app's first launch for a login whose firstFlag is 1. Both
        // branches mark the app as opened, so later launches go straight to the reward dialog.
        if (firstOpenApp && loginDataBean?.firstFlag == 1) {
            Util.spWrite("FIRST_OPEN_APP", "open-app")
            showTeenDialog()
        } else {
            Util.spWrite("FIRST_OPEN_APP", "open-app")
            showRewardDialog()
        }
    }

    /**
     * Runs sign-in ahead of the chain on the first launch, before the first message click. It
     * writes today's sign key first, so a later showDailySignDialog on the same day skips its own
     * sign request and goes on to the gift step.
     */
    fun firstSign() {
        if(isStopped()) {
            return
        }
        // Empty means the preference was never written, which marks this as the first message
        // click.
        val pureOpen = Util.spReadString("FIRST_CLICK_MESSAGE").isNullOrEmpty()
        if (firstOpenApp && pureOpen) {
            if (loginDataBean?.firstFlag == 1) {
                Util.spWrite("FIRST_CLICK_MESSAGE", "first_message_click")
                val currentDate = TimeDateUtil.timeDesc(System.currentTimeMillis(),"yyyyMMdd")
                Util.spReadString("dailySign_${Util.self().id}","userInfo")
                Util.spWrite("dailySign_${Util.self().id}",currentDate,"userInfo")
                SignRewardV2Controller.requestSignListByIndex(context) { needSign ->
                    if (needSign) {
                        SignRewardV2DialogFragment
                            .newInstance()
                            .setDismissListener() { signSuccessInfo ->
                                if (signSuccessInfo != null ){
                                    if(isStopped()) {
                                        return@setDismissListener
                                    }
                                    SignSuccessDialog(context).show(signSuccessInfo)
                                }
                            }.show(context.supportFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * The teen dialog appears only while the userInfo flag is "1", and it is reset to "0" right
     * after show(). A crash before dismissal therefore still prevents it from showing again.
     */
    private fun showTeenDialog() {
        if(isStopped()) {
            return
        }
        Util.log("IndexActivity MainDialogController showTeenDialog")
        if (
            "1" == Util.spReadString("firstShowTeens", "userInfo")
        ) {
            TeensRegisterCustomDialog.Builder(context).setCallback(
                object : TeensRegisterCustomDialog.Callback {
                    // Type 1 also opens the password setup screen. Every type continues the chain.
                    override fun onBackClick(type: Int?) {
                        when(type){
                            1 -> {
                                TeensSetPwdActivity.start(context,1)
                                freeChatupDialog()
                            }
                            else -> freeChatupDialog()
                        }
                    }
                }
            ).show()
            Util.spWrite("firstShowTeens", "0", "userInfo")
        } else {
            freeChatupDialog()
        }
    }

    private fun freeChatupDialog() {
        if(isStopped()) {
            return
        }

        // Pure mode ends the whole chain here, so none of the later popups run.
        if (AppUpdateUtil.appPureMode) {
            return
        }

        Util.log("IndexActivity MainDialogController freeChatupDialog")
        if ((loginDataBean?.firstFlag == 1 && Util.self().gender == 1)) {
            showRewardDialog()
        } else {
            showRewardDialog()
        }
    }

    private fun showRewardDialog() {
        if(isStopped()) {
            return
        }
        Util.log("IndexActivity MainDialogController showRewardDialog")
        // The user-label step runs from the helper's callback, which keeps it behind the reward
        // dialog.
        NewRewardHelper.displayDialog(context) {
            showUserLabelDialog()
        }
    }

    private fun showUserLabelDialog() {
        if(isStopped()) {
            return
        }

        // The activity reminders and the daily sign step run in both branches. Only the profile
        // prompt is limited to once per user.
        fun showDialog(){
            HdGqHelper.tryMakeHomeRemind(context)
            HdDouble11Helper.makeHomeDouble11Dialog(context)
            HdJiKaHelper.makeHomeJiKaDialog(context)
            HgHelper.tryMakeHomeRemind(context)
            showDailySignDialog()
        }

        // The "done" marker stores the key itself as its value and is scoped by user id, so each
        // account sees the prompt once.
        if (
            Util.spReadString("first_BoyLabel_${Util.self().id}") != "first_BoyLabel_${Util.self().id}" && !AppUpdateUtil.appPureMode
        ) {
            showDialog()
            // The profile screen is skipped while real-name verification is anywhere in the
            // activity stack, but the marker is still written.
            if (!Activities.get().contains(RealNameAuthActivity::class.java)) {
                InputMoreInfoActivity.start(context)
            }
            Util.spWrite("first_BoyLabel_${Util.self().id}", "first_BoyLabel_${Util.self().id}")
        } else {
            showDialog()
        }
    }

    private fun showDailySignDialog() {
        if(isStopped()) {
            return
        }
        Util.log("IndexActivity MainDialogController showDailySignDialog")
        // Today's date is formatted as a yyyyMMdd string and compared with the stored one, so the
        // sign request is made at most once per user per calendar day.
        val today = TimeDateUtil.timeDesc(System.currentTimeMillis(),"yyyyMMdd")
        if (today == Util.spReadString("dailySign_${Util.self().id}", "userInfo")) {
            showOneKeyChatupDialog()
        } else {
            // Written before the request, so a failed or negative request still suppresses the
            // dialog for the rest of the day.
            Util.spWrite("dailySign_${Util.self().id}",today,"userInfo")
            SignRewardV2Controller.requestSignListByIndex(context) { needSign ->
                if (needSign) {
                    SignRewardV2DialogFragment
                        .newInstance()
                        .setDismissListener { signSuccessInfo ->
                            if (signSuccessInfo != null) {
                                // If the activity has gone, the chain stops here and the later
                                // dialogs are not shown.
                                if(isStopped()) {
                                    return@setDismissListener
                                }
                                SignSuccessDialog(context).apply {
                                    setOnDismissListener {
                                        showOneKeyChatupDialog()
                                    }
                                }.show(signSuccessInfo)
                            } else {
                                // Closed without signing: the chain goes on.
                                showOneKeyChatupDialog()
                            }
                        }.show(context.supportFragmentManager)
                } else {
                    showOneKeyChatupDialog()
                }
            }
        }
    }

    internal fun showOneKeyChatupDialog() {
        if(isStopped()) {
            return
        }
        Util.log("IndexActivity MainDialogController showOneKeyChatupDialog")
        showNewUserGiftDialog()
    }

    /**
     * The stop check covers only the gift branch. The battery step performs its own check.
     */
    private fun showNewUserGiftDialog() {
        Util.log("IndexActivity MainDialogController showNewUserGiftDialog")
        val data = loginDataBean?.registerAward

        if (data != null && !AppUpdateUtil.appPureMode) {
            if(isStopped()) {
                return
            }
            // The gift dialog is built from the login response's registerAward. The battery step
            // waits for it to be dismissed.
            NewUserGiftDialog.Builder(context).setData(data).create().apply {
                setOnDismissListener {
                    showBatteryDialog()
                }
            }.show()
        } else {
            showBatteryDialog()
        }
    }

    private fun showBatteryDialog() {
        if(isStopped()) {
            return
        }

        Util.log("IndexActivity MainDialogController showBatteryDialog")
        //如果没有设置省电模式，首次提示
        if (!Util.spReadBoolean("sp_battery_show", false)) {
            if (!PermissionUtil.hasBatteryPermission(context)) {
                try {
                    // Set before the system request, so a request that throws is not retried. The
                    // empty catch keeps any failure from reaching the activity.
                    Util.spWrite("sp_battery_show",true)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionUtil.ignoreBatteryOptimization(context)
                    }
                } catch (e: Throwable) {}
            }
        }
    }
}
