package zyx.unico.sdk.tools

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.Executors
import kotlin.math.max
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.Compress
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.main.personal.account.AppUserController

/**
 * App-wide helpers: context, screen metrics, resources, toasts, threads, shared preferences and
 * JSON.
 */
class Util {

    companion object {

        private const val TAG = "unico"

        /** The store that sp helpers use when no folder is named. */
        private const val SP_DEFAULT_FOLDER = "default"

        /** Longest side of an image after compressImage. */
        private const val COMPRESS_MAX_SIDE = 1280

        private val gson = Gson()

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /** One worker thread: work posted here runs in order, so list states need no locks. */
        private val workExecutor by lazy { Executors.newSingleThreadExecutor() }

        private val ioExecutor by lazy { Executors.newCachedThreadPool() }

        val appContext: Context
            @JvmName("appContext") get() = App.instance

        fun getAppContext(): Context = appContext

        val screenWidth: Int
            @JvmName("screenWidth") get() = appContext.resources.displayMetrics.widthPixels

        fun getScreenWidth(): Int = screenWidth

        val screenHeight: Int
            @JvmName("screenHeight") get() = appContext.resources.displayMetrics.heightPixels

        fun getScreenHeight(): Int = screenHeight

        fun dpToPx(dp: Int): Int = (dp * appContext.resources.displayMetrics.density + 0.5f).toInt()

        fun dpToPx(dp: Float): Float = dp * appContext.resources.displayMetrics.density

        /** The drawable comes with bounds of its own size, ready for setCompoundDrawables. */
        fun getDrawable(@DrawableRes id: Int): Drawable? =
            ContextCompat.getDrawable(appContext, id)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }

        fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

        /** Parses "#RRGGBB" or "#AARRGGBB". */
        fun getColor(color: String): Int = Color.parseColor(color)

        fun getString(@StringRes id: Int): String = appContext.getString(id)

        /** Callable from any thread. */
        fun showToast(text: CharSequence?) {
            runOnUIThread { Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show() }
        }

        fun showToast(@StringRes id: Int) {
            showToast(getString(id))
        }

        fun log(msg: String) {
            Log.d(TAG, msg)
        }

        /** The signed-in user; an empty one (id 0) when there is none. */
        fun self(): SelfUserInfo = AppUserController.self() ?: SelfUserInfo()

        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        /** Runs at once on the main thread, else posts there. */
        fun runOnUIThread(block: () -> Unit) {
            if (isMainThread()) block() else mainHandler.post(block)
        }

        fun runOnWorkThread(block: () -> Unit) {
            workExecutor.execute(block)
        }

        fun runOnIOThread(block: () -> Unit) {
            ioExecutor.execute(block)
        }

        /** Runs block; a throwable it raises is printed and goes no further. */
        fun tryCatchInvoke(block: () -> Unit) {
            tryCatchInvoke(block) { it.printStackTrace() }
        }

        fun tryCatchInvoke(block: () -> Unit, onError: (Throwable) -> Unit) {
            try {
                block()
            } catch (throwable: Throwable) {
                onError(throwable)
            }
        }

        private fun sp(folder: String) = appContext.getSharedPreferences(folder, Context.MODE_PRIVATE)

        /** Stores a String, Int, Long, Float or Boolean; any other value is stored as its text. */
        fun spWrite(key: String, value: Any?, folder: String = SP_DEFAULT_FOLDER) {
            sp(folder).edit().apply {
                when (value) {
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Float -> putFloat(key, value)
                    is Boolean -> putBoolean(key, value)
                    else -> putString(key, value?.toString())
                }
            }.apply()
        }

        fun spReadString(key: String, folder: String = SP_DEFAULT_FOLDER): String? = sp(folder).getString(key, null)

        fun spReadInt(key: String, default: Int, folder: String = SP_DEFAULT_FOLDER): Int = sp(folder).getInt(key, default)

        fun spReadBoolean(key: String, default: Boolean, folder: String = SP_DEFAULT_FOLDER): Boolean = sp(folder).getBoolean(key, default)

        fun toJson(any: Any): String = gson.toJson(any)

        /** Null for null or unreadable JSON. */
        fun <T> fromJson(json: String?, clazz: Class<T>): T? {
            if (json == null) return null
            return try {
                gson.fromJson(json, clazz)
            } catch (e: Exception) {
                null
            }
        }

        fun isNullOrZero(value: Number?): Boolean = value == null || value.toDouble() == 0.0

        @JvmName("isNullOrZeroOf")
        fun Number?.isNullOrZero(): Boolean = isNullOrZero(this)

        /** Walks the ContextWrapper chain to the first Activity; null if there is none. */
        fun findTargetActivity(context: Context): Activity? {
            var result: Context? = context
            while (result is ContextWrapper) {
                if (result is Activity) return result
                result = result.baseContext
            }
            return null
        }

        /** Keeps the first maxLength characters and marks a cut with "…". */
        fun ellipsizeEnd(text: String?, maxLength: Int): String {
            if (text == null) return ""
            return if (text.length > maxLength) text.substring(0, maxLength) + "…" else text
        }

        /** The amount as plain text with at most two decimals and no trailing zeros: 12.50 -> "12.5". */
        fun calcInfoDisplay(value: Number?): String =
            BigDecimal(value?.toString() ?: "0").setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

        /** Reads the image's pixel size without decoding it; throws if the file is no image. */
        fun getImageSize(path: String): Size {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            require(options.outWidth > 0 && options.outHeight > 0) { "not an image: $path" }
            return Size(options.outWidth, options.outHeight)
        }

        /**
         * Scales the image down to at most COMPRESS_MAX_SIDE on its longest side and saves it as
         * JPEG in the cache folder, off the main thread. The callback runs on the main thread with
         * the new path, or null on failure.
         */
        fun compressImage(path: String, callback: (String?) -> Unit) {
            runOnIOThread {
                var result: String? = null
                tryCatchInvoke({
                    val size = getImageSize(path)
                    var sample = 1
                    while (max(size.width, size.height) / (sample * 2) >= COMPRESS_MAX_SIDE) sample *= 2
                    val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
                    val scale = COMPRESS_MAX_SIDE.toFloat() / max(decoded.width, decoded.height)
                    val bitmap = if (scale < 1f) Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true) else decoded
                    val target = File(appContext.cacheDir, "compress_${System.currentTimeMillis()}_${path.hashCode()}.jpg")
                    Compress(bitmap, Bitmap.CompressFormat.JPEG).quality(80).saveToFile(target)
                    result = target.absolutePath
                })
                runOnUIThread { callback(result) }
            }
        }
    }
}
