/*
 * Holds version details as nullable strings, plus a check-channel flag that defaults to 0.
 */
package zyx.unico.sdk.bean.personal

data class VersionInfoBean(
    val versionNo: String? = null,
    val minVersion: String? = null,
    val remark: String? = null,
    val title: String? = null,
    val linkUrl: String? = null,
    val isCheckChannel: Int? = 0,
    val move: String? = null,
    val moveUrl: String? = null
){
    /**
     * Null versionNo gives 0; text like "1.2" throws, prints its stack trace, and gives 0.
     */
    val versionNum:Int get() = try { versionNo?.toInt()?:0 }catch (e:Exception){ e.printStackTrace() ;  0 }

}
