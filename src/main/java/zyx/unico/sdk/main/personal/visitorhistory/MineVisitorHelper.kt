package zyx.unico.sdk.main.personal.visitorhistory

/** Whether someone visited since the visitor list was last seen. */
object MineVisitorHelper {
    var newVisitor = false

    fun clearNewVisitorFlag() {
        newVisitor = false
    }
}
