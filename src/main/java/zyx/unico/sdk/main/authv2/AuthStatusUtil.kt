/*
 * Maps numeric binding, real-name and real-person status codes to display labels and a hex text
 * colour. Each method is a pure lookup with a fallback branch for unknown codes.
 */
package zyx.unico.sdk.main.authv2

import zyx.unico.sdk.R
import zyx.unico.sdk.tools.Util

object AuthStatusUtil {

    /**
     * Only 0 counts as unbound; any other value, including negatives, gives the bound label.
     */
    fun bindDesc(flag: Int): String {
        return Util.getString(when (flag) {
            0 -> R.string.go_bind
            else -> R.string.bound
        })
    }

    fun realNameDesc(realNameStatus: Int): String {
        return when (realNameStatus) {
            1 -> "(认证中)"
            2 -> "(已认证)"
            3 -> "(认证失败)"
            else -> "(未认证)"
        }
    }

    /**
     * premiumAvatarStatus is read only when realPersonStatus is 1, so (2, 1) still gives the
     * under-review label.
     */
    fun realPersonDesc(realPersonStatus:Int, premiumAvatarStatus: Int): String {
        return when (realPersonStatus) {
            1 -> {
                when (premiumAvatarStatus) {
                    1 -> "(优质)"
                    else -> "(已认证)"
                }
            }
            2 -> "(审核中)"
            else -> "(未认证)"
        }
    }

    /**
     * Only the pair (1, 1) gets the highlight colour; every other combination falls back to the
     * default grey.
     */
    fun realPersonDescColor(realPersonStatus:Int, premiumAvatarStatus: Int): String {
        return when (realPersonStatus) {
            1 -> {
                when (premiumAvatarStatus) {
                    1 -> "#FF5475"
                    else -> "#323333"
                }
            }
            else -> "#323333"
        }
    }
}
