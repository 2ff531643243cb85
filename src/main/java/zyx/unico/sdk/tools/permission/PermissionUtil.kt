package zyx.unico.sdk.tools.permission

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings

/**
 * System permissions the app asks for.
 */
object PermissionUtil {

    /** Whether the app is exempt from battery optimisation, so it keeps running in the background. */
    fun hasBatteryPermission(context: Context): Boolean {
        val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return power.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** Asks the user to exempt the app from battery optimisation. */
    @SuppressLint("BatteryLife")
    fun ignoreBatteryOptimization(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
