package zyx.unico.sdk.tools.resdownload.entry

/**
 * The kinds of downloadable resource packs.
 */
enum class ResType {
    /** The FaceUnity native libraries, one folder per ABI. */
    SO_FACE_UNITY
}

/** The id an [AsyncResEntry] of this kind carries as its type. */
fun ResType.getEntryId(): String = name.lowercase()
