package zyx.unico.sdk.tools.file

import java.io.File

/**
 * File helpers.
 */
object FileUtil {

    /** Copies [src] to [destPath], making its folders and replacing what is there. */
    fun copyFile(src: File, destPath: String) {
        src.copyTo(File(destPath), overwrite = true)
    }
}
