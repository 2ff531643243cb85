package zyx.unico.sdk.main.letter

import zyx.unico.sdk.basic.adapters.paging2.Paging2

/**
 * 一些共用的IType定义
 */
object ItemType {

    /**
     * 私信顶部的在线用户列表
     */
    val OnlineType = Paging2.itemTypeProvider++
}
