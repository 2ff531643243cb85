/*
 * Installs the FaceUnity native libraries from a downloaded entry into the app's private "libs"
 * directory and loads them. activeLibsToSystem copies the .so files for the device ABI out of the
 * entry's local mirror directory, replacing any copy whose MD5 differs, and then calls
 * loadLibrary. loadLibrary loads both libraries by absolute path, sets the wrapper's loaded flag
 * and initialises the renderer. If any of that throws, it deletes both copies so that the next
 * call copies them again.
 */
package zyx.unico.sdk.tools.resdownload.faceunity

import android.content.Context
import android.os.Build
import com.faceunity.FURenderer
import java.io.File
import zyx.unico.sdk.basic.NativeTryCatchUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.file.FileUtil
import zyx.unico.sdk.tools.resdownload.getMd5
import zyx.unico.sdk.tools.resdownload.entry.AsyncResEntry

object FaceUnitySoLibUtil {
    private val systemLibDir by lazy {
        Util.appContext.getDir("libs", Context.MODE_PRIVATE)
    }

    /**
     * Recomputed on every read: arm64-v8a when the device lists it, otherwise armeabi-v7a. The
     * result must match a subfolder name in the unzipped entry.
     */
    private val abiType: String
        get() = if (Build.SUPPORTED_ABIS.contains("arm64-v8a")) {
            "arm64-v8a"
        } else {
            "armeabi-v7a"
        }

    fun activeLibsToSystem(faceUnityData: AsyncResEntry): Boolean {
        Util.log("AsyncResHelper activeLibsToSystem $faceUnityData")
        val unzipDir = faceUnityData.localMirrorFileDir
        // If the entry has no folder for this ABI, or the directory can't be listed, nothing is
        // copied and loading runs against whatever is already in the libs directory.
        val soDir = unzipDir.listFiles()?.firstOrNull { it.name == abiType }
        if (soDir != null) {
            val so = soDir.listFiles()
            if (so != null) {
                so.forEach {
                    val target = File(systemLibDir.absolutePath, it.name)
                    // An existing copy is kept only when its MD5 matches the downloaded file; a
                    // mismatching copy is deleted so the check below copies it again.
                    if (target.exists()) {
                        val targetMD5 = getMd5(target)
                        val originMD5 = getMd5(it)
                        if (targetMD5 != originMD5) {
                            Util.log("AsyncResHelper activeLibsToSystem delete file $it")
                            target.delete()
                        }
                    }
                    if (!target.exists()) {
                        FileUtil.copyFile(it, target.absolutePath)
                    }
                }
            }
        }

        Util.log("AsyncResHelper FaceUnitySo loadLibrary start... ${Thread.currentThread().id}")
        val result = loadLibrary()
        Util.log("AsyncResHelper FaceUnitySo loadLibrary result $result")

        return result
    }

    fun loadLibrary(): Boolean {
        val libFuaiPath = File(systemLibDir.absolutePath, "libfuai.so").absolutePath
        val libCNamaSDKPath = File(systemLibDir.absolutePath, "libCNamaSDK.so").absolutePath
        return try {
            System.load(libFuaiPath)
            System.load(libCNamaSDKPath)
            // Mark the native libraries as already loaded so the wrapper does not load them again
            val clazz = Class.forName("com.faceunity.wrapper.faceunity\$LoadConfig")
            val field = clazz.getDeclaredField("sLoadedLibrary")
            field.isAccessible = true
            field.setBoolean(null, true)
            field.isAccessible = false
            Util.log("AsyncResHelper FaceUnitySo loadLibrary FuRenderer init")
            FURenderer.initFURenderer(Util.appContext)
            NativeTryCatchUtil.tryCatchLibCNamaSDK()
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            File(systemLibDir.absolutePath, "libfuai.so").delete()
            File(systemLibDir.absolutePath, "libCNamaSDK.so").delete()
            Util.log("AsyncResHelper System.load failure ${e.message}")
            false
        }
    }
}
