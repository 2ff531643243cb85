/*
 * Exposes the repository's loading status and a paged list of cells built from its data source
 * factory. request() starts the first page.
 */
package zyx.unico.sdk.main.personal.visitorhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.adapters.paging2.Cell
import zyx.unico.sdk.basic.adapters.paging2.Paging2

class MineVisitorViewModel(
    private val repository: MineVisitorRepository
): ViewModel() {

    val loading: LiveData<LoadStatus> = repository.loading
    val dataList: LiveData<PagedList<Cell>> = Paging2.toLiveData(
        dataSource = repository.dataSource(),
        getId = { it.id },
        onQuerOver = { repository.request(false) },
    )

    fun request() = repository.request(true)

    fun reducingChatUpStatusToTrue(memberId: Int) = repository.reducingChatUpStatusToTrue(memberId)
}
