package zyx.unico.sdk.main.letter.conversationlist.unread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import zyx.unico.sdk.basic.LoadStatus
import zyx.unico.sdk.basic.adapters.paging2.Cell
import zyx.unico.sdk.basic.adapters.paging2.ListState
import zyx.unico.sdk.basic.adapters.paging2.Paging2
import zyx.unico.sdk.basic.adapters.paging2.XPageKeyedDataSource
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.UnreplyInfo

/** The members whose messages the user has not answered, a page of 20 at a time. */
class MessageUnreplyRepository {
    val loading = MutableLiveData<LoadStatus>()
    val unReplyCount = MutableLiveData<Int>()
    private var state = ListState<UnreplyInfo>()
    private var dataSource: XPageKeyedDataSource? = null

    val dataList: LiveData<PagedList<Cell>> = Paging2.toLiveData(dataSource(), { it.id }) { request(false) }

    fun request(initial: Boolean) {
        loading.value = LoadStatus.LOADING
        val page = if (initial) 1 else state.page + 1
        getApi2().privateChatUnreplyList(page, 20, object : ApiRespListener<List<UnreplyInfo>>() {
            override fun onSuccess(t: List<UnreplyInfo>?) {
                val data = t.orEmpty()
                val list = if (initial) listOf() else state.list
                state = when {
                    initial && data.isEmpty() -> state.copy(page = 1, list = listOf(Paging2.ID_EMPTY), data = mapOf())
                    data.isEmpty() -> state.copy(list = Paging2.queryOver(list))
                    else -> state.copy(page = page, list = Paging2.appendData(list, data, 20) { it.memberId.toString() },
                        data = (if (initial) mapOf() else state.data) + data.associateBy { it.memberId.toString() })
                }
                unReplyCount.value = state.data.size
                dataSource?.invalidate()
                loading.value = LoadStatus.SUCCESS
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                state = state.copy(list = if (initial) listOf(Paging2.ID_EMPTY) else Paging2.queryOver(state.list))
                dataSource?.invalidate()
                loading.value = LoadStatus.FAILURE
            }
        })
    }

    private fun dataSource() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> = object : XPageKeyedDataSource() {
            override fun totalCount() = state.list.size

            override fun loadRange(start: Int, count: Int) =
                Paging2.mapToCell(state.list, start, count) { Cell(ItemType.messageUnread, it, state.data[it]) }
        }.also { dataSource = it }
    }
}
