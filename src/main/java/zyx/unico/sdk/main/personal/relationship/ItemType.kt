/*
 * contacts takes the shared Paging2 counter's value, and the post-increment moves the counter up
 * for the next type.
 */
package zyx.unico.sdk.main.personal.relationship

import zyx.unico.sdk.basic.adapters.paging2.Paging2

object ItemType {
    val contacts = Paging2.itemTypeProvider++
}
