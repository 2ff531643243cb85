/*
 * Reserves distinct view-type ids for this list's row kinds from Paging2's shared counter.
 */
package zyx.unico.sdk.main.letter.conversationlist.unread

import zyx.unico.sdk.basic.adapters.paging2.Paging2

object ItemType {
    val messageUnread = Paging2.itemTypeProvider++
    val messageCallHistory = Paging2.itemTypeProvider++
}
