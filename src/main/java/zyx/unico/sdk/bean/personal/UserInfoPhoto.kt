/*
 * One photo's URL, type (default 0) and pixel size, serializable through Java serialization.
 */
package zyx.unico.sdk.bean.personal

import java.io.Serializable

data class UserInfoPhoto (
    val infoUrl:String,
    val infoType:Int = 0,
    val height:Int,
    val width:Int
):Serializable
