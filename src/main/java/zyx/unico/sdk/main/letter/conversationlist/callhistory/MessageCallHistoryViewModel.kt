/*
 * Passes the call-history repository's loading status and paged cells to the UI. request() asks
 * that repository to load with true. The Factory builds each instance around
 * MessageCallHistoryRepository.get().
 */
package zyx.unico.sdk.main.letter.conversationlist.callhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.adapters.paging2.Cell

class MessageCallHistoryViewModel (private val repository: MessageCallHistoryRepository): ViewModel() {

    val loading: LiveData<LoadStatus> = repository.loading
    val dataList: LiveData<PagedList<Cell>> = repository.dataList

    fun request() = repository.request(true)

    class Factory: ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return MessageCallHistoryViewModel(MessageCallHistoryRepository.get()) as T
        }
    }
}
