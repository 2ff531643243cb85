/*
 * Hands the repository's loading state, paged cells and unreplied count straight to the UI, and
 * passes refresh requests back to it.
 */
package zyx.unico.sdk.main.letter.conversationlist.unread

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.adapters.paging2.Cell

class MessageUnreadViewModel(
    private val repository: MessageUnreplyRepository
) : ViewModel() {

    val loading: LiveData<LoadStatus> = repository.loading
    val dataList: LiveData<PagedList<Cell>> = repository.dataList
    val unReplyCount: LiveData<Int> = repository.unReplyCount

    fun request() {
        // Every call from this ViewModel passes true.
        repository.request(true)
    }
}
