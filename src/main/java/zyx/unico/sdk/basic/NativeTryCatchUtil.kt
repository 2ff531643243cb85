package zyx.unico.sdk.basic

import zyx.unico.sdk.tools.Util

/**
 * Guards against crashes inside native libraries. This build has no native code of its own to
 * install such a guard, so the request is only logged.
 */
object NativeTryCatchUtil {

    fun tryCatchLibCNamaSDK() {
        Util.log("NativeTryCatchUtil: no native crash guard for libCNamaSDK in this build")
    }
}
