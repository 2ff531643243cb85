/*
 * Holds start-up settings: optional version info and account config, a required flag, and nullable
 * style and image values.
 */
package zyx.unico.sdk.bean.personal

import zyx.unico.sdk.bean.AccountSignatureBean
import zyx.unico.sdk.bean.ImageInfoV2

data class StartInitSysBean(
    val versionInfoDto: VersionInfoBean?=null,
    val sysAccountConfig: AccountSignatureBean?=null,
    val pureBagFlag: Int,
    val homePageStyle:Int?,
    val end:ImageInfoV2?
)
