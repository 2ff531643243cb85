/*
 * Reserves the visitor row item type from Paging2's shared item type provider.
 */
package zyx.unico.sdk.main.personal.visitorhistory

import zyx.unico.sdk.basic.adapters.paging2.Paging2

object ItemType {

    val visitor = Paging2.itemTypeProvider ++
}
