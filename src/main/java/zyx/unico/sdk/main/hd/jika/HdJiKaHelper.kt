package zyx.unico.sdk.main.hd.jika

import zyx.unico.sdk.main.home.IndexActivity

/** The season-card campaign reminder of the home; no such campaign runs, so the home shows none. */
object HdJiKaHelper {
    fun makeHomeJiKaDialog(context: IndexActivity) {}
}
