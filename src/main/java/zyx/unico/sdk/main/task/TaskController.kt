package zyx.unico.sdk.main.task

import androidx.lifecycle.MutableLiveData

/**
 * Jumps that tasks ask of the home: pageIndex is the home page to show, itemIndex the string id
 * of the make-friends tab to show. Each is cleared once it has been applied.
 */
object TaskController {
    val pageIndex = MutableLiveData<Int?>()
    val itemIndex = MutableLiveData<Int?>()

    fun postPageIndex(index: Int) {
        pageIndex.postValue(index)
    }

    fun clearItemIndex() {
        itemIndex.value = null
    }
}
