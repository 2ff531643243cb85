/*
 * Runs the app's start-up configuration check and its version-update prompts. launcherCheck asks
 * the server for start-up data, saves the pure-mode flag and passes the response to AppConfigs,
 * then shows either the image dialog built from `end` or an update dialog if the server's version
 * number is higher than the installed one. On failure it shows a dialog offering a retry, which
 * calls launcherCheck again, or exiting all activities. getAppVersionInfo makes a separate version
 * request on the UI thread, and every dialog started by launcherCheck waits for a top activity
 * through getTopActivity.
 */
package zyx.unico.sdk.main.home.tools

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.Activities
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.bean.personal.StartInitSysBean
import zyx.unico.sdk.bean.personal.VersionInfoBean
import zyx.unico.sdk.databinding.DialogZqHdInfoBinding
import zyx.unico.sdk.main.personal.settings.main.SwitchEnvironmentDialogFragment
import zyx.unico.sdk.main.updateversion.AppVersionUpdateDialogFragment
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.AppUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.logger.LogRecordUtil

object AppUpdateUtil {

    /**
     * Starts false; launcherCheck sets it true when no dialog is needed, or once the update dialog
     * is dismissed.
     */
    val loadConfigStatus = MutableLiveData(false)

    /** The width of the app's screen in px. */
    val appWidth: Int get() = Util.screenWidth

    /**
     * 纯净模式，默认false
     */
    private var pureMode:Boolean? = null
    /**
     * Reads the stored int only on first access and caches it; any nonzero value means true, and
     * updatePureMode replaces the cache.
     */
    val appPureMode:Boolean
        get() {
            if(pureMode == null){
                pureMode = Util.spReadInt("app_is_pure_mode" , 0) != 0
            }
            return pureMode?:false
        }

    /**
     * Updates the cache and persists the raw int, so the next launch reads the same value; for
     * example, 2 gives true and stores 2.
     */
    fun updatePureMode(pureMode:Int){
        LogRecordUtil.record("appLogTest" , "update pureMode: $pureMode")
        this.pureMode = pureMode != 0
        Util.spWrite("app_is_pure_mode" , pureMode)
    }

    /**
     * 首页样式模式，默认0
     */
    private var homePageStyle = 0
    /**
     * True only when homePageStyle equals 1; the default 0 and any other value give false.
     */
    val homePageStyleModel:Boolean
        get() = homePageStyle == 1

    fun launcherCheck(){
        Util.log("abcdefg launcherCheck")

        getApi2().versionStartInitSys(0 , object : ApiRespListener<StartInitSysBean>(){
            override fun onSuccess(t: StartInitSysBean) {
                Util.log("abcdefg launcherCheck onSuccess $t")
                // Without version info no update is offered; the configs are applied all the same.
                val versionData = t.versionInfoDto
                // Pure mode and configs are applied before a dialog is chosen, so every success
                // branch gets them.
                updatePureMode(t.pureBagFlag)
                AppConfigs.get().setup(t)
                val end = t.end
                // The first matching branch wins, so a non-null `end` shows the image dialog even
                // if a newer version exists.
                when {
                    end != null -> {
                        getTopActivity {
                            ImageDialog.Builder(it).setData(end).create().show()
                        }
                    }
                    // The comparison is strict: a server versionNum of 120 against an installed
                    // 118 shows the dialog, but 118 against 118 does not.
                    versionData != null && versionData.versionNum > AppUtil.getVersionCode() -> {
                        getTopActivity {
                            // Null text fields are passed as empty strings, because newInstance
                            // takes non-null values.
                            AppVersionUpdateDialogFragment
                                .newInstance(
                                    versionData.versionNo?:"" ,
                                    versionData.minVersion?:"" ,
                                    versionData.remark?:"" ,
                                    versionData.title?:"" ,
                                    versionData.linkUrl?:"" ,
                                    versionData.move?:"" ,
                                    versionData.moveUrl?:""
                                )
                                .setCallback(object : AppVersionUpdateDialogFragment.Callback{
                                    override fun onDismiss() {
                                        // Start-up is reported as finished only after the user
                                        // closes the update dialog.
                                        loadConfigStatus.value = true
                                    }
                                })
                                .show(it.supportFragmentManager)
                        }
                    }
                    else -> {
                        loadConfigStatus.value = true
                    }
                }
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                // Server code 4000 also shows the server's tip as a toast; the retry dialog below
                // appears for every failure.
                if(e is ServerException && e.code == 4000){
                    Util.showToast(e.respTip)
                }
                Util.log("abcdefg launcherCheck onFailure")

                getTopActivity {
                    // Because the dialog cannot be cancelled, the user must choose between
                    // retrying and closing every activity.
                    AlertDialog.Builder(it)
                        .setTitle("网络连接失败")
                        .setCancelable(false)
                        .setPositiveButton("重试") {_ ,_ ->
                            launcherCheck()
                        }
                        .setNegativeButton("退出应用") {_ ,_ ->
                            Activities.get().finishAll()
                        }
                        .create().show()
                }
            }
        })
    }

    private fun showSwitchEnvironmentDialog(di: DialogInterface, i: Int){
        (SwitchEnvironmentDialogFragment.newInstance()).show(Activities.get().top?.supportFragmentManager)
    }

    // Retries every 100ms on the main thread until a top activity is available
    private fun getTopActivity(callback:(FragmentActivity)->Unit){
        Handler(Looper.getMainLooper()) {
            // If a top activity exists, the callback runs once and the chain stops; otherwise
            // message 200 is posted again to this handler after 100 ms. Returning true marks each
            // message as handled.
            Activities.get().top ?.let(callback)?:it.target.sendEmptyMessageDelayed(200 , 100L)
            true
        }.sendEmptyMessage(200)
    }


    /**
     * @param userClick true 为用户点击 , false 为代码调用
     */
    fun getAppVersionInfo(userClick: Boolean = false){
        // The request starts from the UI thread; if there is no top activity, the method returns
        // without making a request.
        Util.runOnUIThread {
            val topActivity = Activities.get().top ?: return@runOnUIThread
            getApi2(topActivity).requestAppVersion(object : ApiRespListener<VersionInfoBean>() {
                override fun onSuccess(versionInfoBean: VersionInfoBean) {

                    // This uses the same strict version comparison as launcherCheck.
                    if (versionInfoBean.versionNum > AppUtil.getVersionCode()) {
                        val fragment = AppVersionUpdateDialogFragment
                            .newInstance(
                                versionInfoBean.versionNo?:"" ,
                                versionInfoBean.minVersion?:"" ,
                                versionInfoBean.remark?:"" ,
                                versionInfoBean.title?:"" ,
                                versionInfoBean.linkUrl?:"" ,
                                versionInfoBean.move?:"" ,
                                versionInfoBean.moveUrl?:""
                            )
                            .setCallback(object : AppVersionUpdateDialogFragment.Callback{
                                // Dismissing this dialog does not touch loadConfigStatus; only
                                // launcherCheck signals start-up completion.
                                override fun onDismiss() {}
                            })
                        fragment.show(topActivity.supportFragmentManager)
                    } else if (userClick) {
                        Util.showToast("当前版本为最新版本")
                    }

                }
            })
        }
    }

    /**
     * The constructor is private, so instances come only from Builder.create.
     */
    class ImageDialog private constructor(context:Context , theme: Int) : Dialog(context, theme) {
        class Builder(private val context: Context) {
            private var data: ImageInfoV2? = null

            fun setData(value: ImageInfoV2): Builder {
                data = value
                return this
            }


            fun create(): ImageDialog {
                // Removes the window padding and sets the width to match the parent and the height
                // to wrap content.
                val dialog = ImageDialog(context, R.style.Theme_Light_NoTitle_Dialog)
                dialog.window?.decorView?.setPadding(0, 0, 0, 0)
                val layoutParams = dialog.window?.attributes
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = layoutParams
                val binding = DialogZqHdInfoBinding.inflate(LayoutInflater.from(context))

                // Without data, the layout is shown with no image loaded.
                data?.let { data ->
                    val width = Util.screenWidth - Util.dpToPx(80)
                    // Width is the screen minus 80 dp, and height keeps the image's aspect ratio:
                    // with a 1080 px screen at density 3, the width is 840, and a 600x900 image
                    // gives a height of 1260.
                    val height = (width * 1F * data.height / data.width).toInt()
                    ViewUtil.loadThumbnails(binding.image, data.imgUrl, width, height)
                    val conLayoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
                    // The "H," ratio lets ConstraintLayout derive the view's height from its
                    // width, so the view keeps the image's proportions.
                    conLayoutParams.dimensionRatio = "H," + data.width + ":" + data.height
                    binding.image.layoutParams = conLayoutParams
                }


                // The dialog cannot be closed with the back key or by touching outside it.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                Util.log("ImageDialog show lock back")
                dialog.setContentView(binding.root)

                return dialog
            }


        }

    }

}
