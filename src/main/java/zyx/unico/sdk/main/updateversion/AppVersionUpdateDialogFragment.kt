/*
 * Shows an app-update dialog that either sends the user to a replacement app or downloads, checks
 * and installs a new APK. Arguments written by newInstance are read lazily; initView decides from
 * the minimum version whether the dialog can be dismissed, and the confirm button leads to
 * installOrDownload, then download, then installAPK. If installing needs the unknown-sources
 * permission, startInstallPermissionSettingActivity sets installPermission, and either the
 * launcher result or onResume retries the install using the shared apkFile. Flags such as
 * isDownload and forceUpdate, which the back-key listener reads, are the state that ties these
 * steps together.
 */
package zyx.unico.sdk.main.updateversion

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import java.io.File
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.databinding.DialogUpdateAppVersionBinding
import zyx.unico.sdk.tools.AppUtil
import zyx.unico.sdk.tools.DownloadUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

class AppVersionUpdateDialogFragment : PureBaseDialogFragment() {

    companion object {

        private const val UPDATE_VERSION_NO = "update_version_no"
        private const val UPDATE_VERSION_MIN_NO = "update_version_min_no"
        private const val UPDATE_VERSION_DESC = "update_version_desc"
        private const val UPDATE_VERSION_TITLE = "update_version_title"
        private const val UPDATE_VERSION_URL = "update_version_url"
        private const val UPDATE_MOVE = "update_move"
        private const val UPDATE_MOVE_URL = "update_move_url"

        /**
         * Every value is stored as a string; versionNo and versionMinNo must later parse as
         * integers, or toInt throws when the dialog is shown or confirmed.
         */
        fun newInstance(versionNo: String, versionMinNo: String, versionDesc: String, versionTitle: String, versionUrl: String, move: String, moveUrl: String): AppVersionUpdateDialogFragment {
            return AppVersionUpdateDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(UPDATE_VERSION_NO, versionNo)
                    putString(UPDATE_VERSION_MIN_NO, versionMinNo)
                    putString(UPDATE_VERSION_DESC, versionDesc)
                    putString(UPDATE_VERSION_TITLE, versionTitle)
                    putString(UPDATE_VERSION_URL, versionUrl)
                    putString(UPDATE_MOVE, move)
                    putString(UPDATE_MOVE_URL, moveUrl)
                }
            }
        }

    }

    private var innerBinding: DialogUpdateAppVersionBinding? = null

    interface Callback {
        fun onDismiss()
    }

    private var callback: Callback? = null
    /**
     * Returns this so the call can be chained onto newInstance; the callback fires from
     * onDestroyView, not on a dismiss listener.
     */
    fun setCallback(callback: Callback):AppVersionUpdateDialogFragment {
        this.callback = callback
        return this
    }

    override val hasShadow: Boolean = true
    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.CENTER)
    }

    /**
     * Each lazy argument uses !!, so reading one on an instance built without newInstance throws a
     * NullPointerException.
     */
    private val versionNo: String by lazy { arguments?.getString(UPDATE_VERSION_NO)!! }
    private val versionMinNo: String by lazy { arguments?.getString(UPDATE_VERSION_MIN_NO)!! }
    /**
     * Set in initView and read by the back-key listener; true means the dialog cannot be dismissed
     * by the user.
     */
    private var forceUpdate = false
    private val versionDesc: String by lazy { arguments?.getString(UPDATE_VERSION_DESC)!! }
    private val versionUrl: String by lazy { arguments?.getString(UPDATE_VERSION_URL)!! }
    private val move: String by lazy { arguments?.getString(UPDATE_MOVE)!! }
    private val moveUrl: String by lazy { arguments?.getString(UPDATE_MOVE_URL)!! }

    /**
     * Resolves to a sibling of the external cache dir, e.g. .../Android/data/pkg/cache gives
     * .../Android/data/pkg/files/update; a plain file at that path is deleted first so mkdirs can
     * create the directory.
     */
    private val apkDir: File by lazy {
        val file = File(activity?.externalCacheDir?.parent, "files/update")
        if (!file.exists() || !file.isDirectory) {
            file.delete()
            file.mkdirs()
        }
        file
    }

    /** 点击返回监听*/
    private val onBackListener = DialogInterface.OnKeyListener { _, keyCode, _ ->
        when (keyCode) {
            // Returning true consumes the key and keeps the dialog open; the non-forced, idle case
            // dismisses explicitly and returns false.
            KeyEvent.KEYCODE_BACK -> {
                if(!forceUpdate) {// 只有非强制更新才可以back键退出
                    if (isDownload) {
                        true
                    } else {
                        dismissAllowingStateLoss()
                        false
                    }
                }else{
                    true
                }
            }
            else -> {
                false
            }
        }
    }

    /** apk下载路径*/
    private var apkFile: File? = null

    /**
     * Covers the return from the unknown-sources settings screen; the flag is only set on the API
     * 26+ path, which is why canRequestPackageInstalls is called without a version check, and it
     * is cleared so later resumes do not reinstall.
     */
    override fun onResume() {
        super.onResume()
        if(installPermission){// 获取本地应用安装权限
            if(activity?.packageManager?.canRequestPackageInstalls() == true){
                apkFile?.let { installAPK(it) }
            }else{
                Util.showToast("请打开未知应用安装权限")
            }
            installPermission = false
        }
    }

    private lateinit var installPermissionLauncher: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because a launcher has to be registered before the fragment is
        // started; only RESULT_OK is handled, and a still-missing permission sends the user back
        // to settings.
        installPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()){
            if(it.resultCode == Activity.RESULT_OK) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    if(activity?.packageManager?.canRequestPackageInstalls() != true){
                        startInstallPermissionSettingActivity()
                    }else{
                        // Cleared before installing so onResume does not start the same install a
                        // second time.
                        installPermission = false
                        apkFile?.let { installAPK(it) }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses a binding that still exists, so a second onCreateView before onDestroyView does
        // not inflate a new layout.
        innerBinding = innerBinding ?:DialogUpdateAppVersionBinding.inflate(inflater,container, false)
        return binding.root
    }

    /**
     * Throws once onDestroyView has set innerBinding to null; code that may run later, such as
     * download callbacks, reads innerBinding instead.
     */
    internal val binding: DialogUpdateAppVersionBinding get() = innerBinding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(onBackListener)
        // For example, a minimum of 120 with an installed version code of 118 forces the update
        // and hides the cancel button and its divider.
        if(versionMinNo.toInt() > AppUtil.versionCode){
            forceUpdate = true
            binding.txtVersionUpdateCancel.visibility = View.GONE
            binding.vVersionUpdateLineTwo.visibility = View.GONE
        }else{
            forceUpdate = false
            binding.txtVersionUpdateCancel.visibility = View.VISIBLE
            binding.vVersionUpdateLineTwo.visibility = View.VISIBLE
        }
        binding.txtVersionUpdateDesc.text = versionDesc
        binding.txtVersionUpdateCancel.setOnClickCallback {
            dismissAllowingStateLoss()
        }
        binding.txtVersionUpdateConfirm.setOnClickCallback {
            // With no replacement app given, or when the replacement is this app itself, the
            // update is fetched directly.
            if((move.isEmpty() && moveUrl.isEmpty()) || Util.appContext.packageName == move) {// 没有替代下载应用（或替代应用就是本应用），则直接下载新版本
                installOrDownload()
            }else {
                try {
                    val intent: Intent = Intent()
                    // First tries a custom-scheme link built from move; startActivity throws when
                    // nothing handles it, which moves on to the fallbacks below.
                    intent.data = Uri.parse("unico://" + move + "/launcher")
                    this@AppVersionUpdateDialogFragment.startActivity(intent)
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    // Fallback order: the store details page for move through a fixed store
                    // activity, then moveUrl in the stock browser activity, then moveUrl in any
                    // handler; if all fail, the error is only logged.
                    try {
                        if (move.isNotEmpty()) {
                            try {
                                val uri = Uri.parse("market://details?id=" + move)
                                val goToMarket = Intent("android.intent.action.VIEW", uri)
                                goToMarket.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity")
                                this@AppVersionUpdateDialogFragment.startActivity(goToMarket)
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                                val intent = Intent("android.intent.action.VIEW", Uri.parse(moveUrl));
                                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                                this@AppVersionUpdateDialogFragment.startActivity(intent)
                            }
                        } else {
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(moveUrl));
                            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                            this@AppVersionUpdateDialogFragment.startActivity(intent)
                        }
                    }catch (ex: Throwable){
                        ex.printStackTrace()
                        try {
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(moveUrl));
                            this@AppVersionUpdateDialogFragment.startActivity(intent)
                        }catch (ex: Throwable){
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Listeners are cleared and the callback is run before innerBinding is nulled, because the
     * binding getter throws afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        callback?.onDismiss()
        binding.txtVersionUpdateCancel.setOnClickListener(null)
        binding.txtVersionUpdateConfirm.setOnClickListener(null)
        dialog?.setCanceledOnTouchOutside(false)
        innerBinding = null
        dismissAllowingStateLoss()
    }

    /**
     * 获取下载url的文件名称
     */
    private fun getFileName(url: String): String {
        // Takes the text after the last slash, e.g. "a/b/app-2.apk" gives "app-2.apk"; a URL
        // without a slash uses its hash code as the name.
        val i = url.lastIndexOf("/")
        return if (i < 0) {
            url.hashCode().toString()
        } else {
            url.substring(i + 1)
        }
    }

    /** 判断当前安装包是否存在*/
    private fun installOrDownload() {
        // The file name comes from the URL, so a new version served under the same name reuses the
        // same path and relies on the version check below.
        val fileName = getFileName(versionUrl)
        val apkFile = File(apkDir, fileName)
        // Stored on the instance so the permission paths in onResume and the launcher callback can
        // install the same file.
        this.apkFile = apkFile
        if (apkFile.exists()) {// 文件存在
            val apkVersionCode = apkInfo(apkFile.absolutePath)
            // An older or an unreadable (-1: broken or partly downloaded) file is downloaded again.
            if (apkVersionCode < versionNo.toInt()) {
                download(apkFile)
            } else {
                installAPK(apkFile)
            }
        } else {
            download(apkFile)
        }
    }

    /** 下载应用*/
    private fun download(apkFile: File) {
        // The progress bar is set to a 0–100 scale, matching the percentage computed in the
        // DOWNLOADING branch.
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.setMaxProgress(100)
        binding.progressBar.setBgColor(Util.getColor("#FFF6F6"))
        binding.progressBar.setProgressColor(Util.getColor("#FF5F5F"))
        DownloadUtil.download(versionUrl, apkFile) {  status: DownloadUtil.Status, downloadSize: Int, totalSize: Int ->
            val activity = activity ?: return@download
            // Ignores events after the host activity or this view is gone; the UI-thread blocks
            // check innerBinding again because the view can be destroyed before they run.
            if(innerBinding == null || activity.isFinishing || activity.isDestroyed) return@download
            when (status) {
                DownloadUtil.Status.DOWNLOADING -> {
                    Util.runOnUIThread {
                        val binding = innerBinding ?: return@runOnUIThread
                        // Both buttons are disabled and isDownload is set, so neither a tap nor
                        // the back key can leave during the download.
                        binding.txtVersionUpdateCancel.isEnabled = false
                        binding.txtVersionUpdateConfirm.isEnabled = false
                        downingProgress += downloadSize
                        // Percentage of the total, e.g. 512 of 2048 bytes gives 25.
                        val progress = downloadSize.toFloat() / totalSize * 100
                        binding.progressBar.setProgress(progress.toInt())
                        isDownload = true
                    }
                }
                DownloadUtil.Status.DOWNLOAD_SUCCESS -> {
                    Util.runOnUIThread {
                        val binding = innerBinding ?: return@runOnUIThread
                        downingProgress = 0
                        isDownload = false
                        binding.txtVersionUpdateCancel.isEnabled = true
                        binding.txtVersionUpdateConfirm.isEnabled = true
                        binding.progressBar.visibility = View.GONE
                        // Install starts as soon as the download succeeds, with the buttons
                        // re-enabled so the user can retry if it fails.
                        installAPK(apkFile)
                    }
                }
                DownloadUtil.Status.DOWNLOAD_FAILED -> {
                    Util.runOnUIThread {
                        val binding = innerBinding ?: return@runOnUIThread
                        downloadTimes++
                        Util.showToast("下载apk文件失败")
                        downingProgress = 0
                        isDownload = false
                        binding.txtVersionUpdateCancel.isEnabled = true
                        binding.txtVersionUpdateConfirm.isEnabled = true
                        binding.progressBar.visibility = View.GONE
                        // downloadTimes is never reset, so from the third failure on each failure
                        // also offers versionUrl in a browser.
                        if(downloadTimes >= 3){
                           openBrowser()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * downloadTimes counts failures across retries in this instance; isDownload drives the
     * back-key listener.
     */
    internal var downloadTimes = 0
    internal var downingProgress = 0
    internal var isDownload = false
    private var installPermission = false

    /**
     * Builds a view intent for the APK: a FileProvider content URI with a read grant from Android
     * N, a plain file URI below it; the authority must match the provider declared as
     * packageName.fileprovider.
     */
    internal fun installAPK(apkFile: File) {
        val activity = activity ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            val apkUri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", apkFile)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val resolveInfoList: List<ResolveInfo> = activity.packageManager.queryIntentActivities(intent, 0)
        // With no installer activity, the APK is offered in a browser instead.
        if (resolveInfoList.size > 0) {
            try {
                activity.startActivity(intent)
            } catch (e: Throwable) {
                // On API 26+, a failed launch without install permission sends the user to
                // settings; with the permission already granted, the browser is used instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!activity.packageManager.canRequestPackageInstalls()) { //没有安装权限，添加未知来源
                        startInstallPermissionSettingActivity()
                    } else {
                        openBrowser()
                    }
                }
            }
        } else {
            openBrowser()
        }
    }

    /**
     * 开启安装未知来源权限
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun startInstallPermissionSettingActivity() {
        val activity = activity ?: return
        // Set before launching so onResume can retry the install when the user comes back from
        // settings.
        installPermission = true // 返回后在 onResume 中检查安装权限
        val uri = Uri.parse("package:" + activity.packageName)
        // Opens the unknown-sources screen for this package only; the result arrives in the
        // launcher registered in onCreate.
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
        installPermissionLauncher.launch(intent)
    }

    /**
     * 跳转到浏览器地址
     */
    internal fun openBrowser() {
        val activity = activity ?: return
        val uri = Uri.parse(versionUrl)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        // Checks that some activity can handle versionUrl before showing the chooser; otherwise
        // only a toast is shown.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Util.showToast("链接错误或无浏览器");
        }
    }

    /**
     * 获取apk包的版本号，无法读取时返回-1
     */
    private fun apkInfo(absPath: String): Int {
        // A detached fragment also yields -1, which installOrDownload treats as a reason to
        // download again.
        val activity = activity ?: return -1
        val pm = activity.packageManager
        // Parses the archive on disk without installing it; a broken or incomplete file makes this
        // return null.
        val packageInfo = pm.getPackageArchiveInfo(absPath, PackageManager.GET_ACTIVITIES)
        var versionCode = -1
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode
        }
        return versionCode
    }

}
