/*
 * Streams the file through the digest in 8 KB chunks, so the file is never held whole in memory.
 */
package zyx.unico.sdk.tools.resdownload

import java.io.File
import java.security.MessageDigest

/**
 * The lower-case hex MD5 of a file's bytes.
 */
fun getMd5(file: File): String {
    val digest = MessageDigest.getInstance("MD5")
    file.inputStream().use { input ->
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
    }
    // Each of the 16 digest bytes becomes two hex digits, 32 characters in all.
    return digest.digest().joinToString("") { "%02x".format(it) }
}
