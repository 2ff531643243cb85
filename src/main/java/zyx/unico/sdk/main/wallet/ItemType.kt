/*
 * Takes two distinct view-type ids for invite rows from Paging2's shared counter.
 */
package zyx.unico.sdk.main.wallet

import zyx.unico.sdk.basic.adapters.paging2.Paging2

object ItemType {
    val inviteIncome = Paging2.itemTypeProvider++
    val inviteRecharge = Paging2.itemTypeProvider++
}
