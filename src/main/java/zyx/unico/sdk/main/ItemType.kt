/*
 * Claims two consecutive view-type numbers from the shared Paging2.itemTypeProvider counter.
 */
package zyx.unico.sdk.main

import zyx.unico.sdk.basic.adapters.paging2.Paging2

object ItemType {
    val discoverVideo = Paging2.itemTypeProvider++
    val bestFriend = Paging2.itemTypeProvider++
}
