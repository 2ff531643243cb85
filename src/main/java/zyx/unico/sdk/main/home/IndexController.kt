package zyx.unico.sdk.main.home

/** The home page in front: IndexActivity names it on each page change, a page clears it when its view goes. */
object IndexController {
    var itemName = ""
        private set

    fun setCurrentItemName(name: String) {
        itemName = name
    }
}
