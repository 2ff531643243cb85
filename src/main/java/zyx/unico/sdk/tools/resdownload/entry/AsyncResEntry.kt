package zyx.unico.sdk.tools.resdownload.entry

import java.io.File

/**
 * A downloaded resource pack: its kind ([ResType.getEntryId]) and the folder it was unpacked to.
 */
data class AsyncResEntry(
    val type: String,
    val localMirrorFileDir: File
)
