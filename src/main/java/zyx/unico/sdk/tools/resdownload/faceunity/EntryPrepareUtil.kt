/*
 * Prepares a downloaded resource entry for use: entries of the FaceUnity SO type get their native
 * libraries installed and loaded, and every other type succeeds at once.
 */
package zyx.unico.sdk.tools.resdownload.faceunity

import zyx.unico.sdk.tools.resdownload.entry.AsyncResEntry
import zyx.unico.sdk.tools.resdownload.entry.ResType
import zyx.unico.sdk.tools.resdownload.entry.getEntryId

fun AsyncResEntry.prepare(): Boolean {
    return when {
        type == ResType.SO_FACE_UNITY.getEntryId() -> {
            FaceUnitySoLibUtil.activeLibsToSystem(this)
        }

        else -> {
            true
        }
    }
}
