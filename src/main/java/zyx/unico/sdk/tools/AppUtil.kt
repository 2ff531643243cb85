package zyx.unico.sdk.tools

/** Facts about the installed app. */
object AppUtil {

    /** The versionCode of the installed package. */
    val versionCode: Int
        @JvmName("versionCode") get() {
            val context = Util.appContext
            @Suppress("DEPRECATION")
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        }

    fun getVersionCode(): Int = versionCode
}
