package zyx.unico.sdk.main.hd.double11

import zyx.unico.sdk.main.home.IndexActivity

/** The double-11 campaign reminder of the home; no such campaign runs, so the home shows none. */
object HdDouble11Helper {
    fun makeHomeDouble11Dialog(context: IndexActivity) {}
}
