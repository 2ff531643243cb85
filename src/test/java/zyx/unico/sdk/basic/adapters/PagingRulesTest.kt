/*
 * Covers the Paging2 helpers on plain lists: the marker ids that end a page, mapping ids to cells,
 * and clamped sublists. It also checks that the infix Collections helpers return new copies. The
 * last test drives a real PagedList through Paging2.toLiveData, with a source that reads the
 * current ids. That shows load-more fires at the end only while the last id is id_more_loading.
 */
package zyx.unico.sdk.basic.adapters

import androidx.lifecycle.Observer
import androidx.paging.DataSource
import androidx.paging.PagedList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import zyx.unico.sdk.basic.adapters.Collections.add
import zyx.unico.sdk.basic.adapters.Collections.insertOrReplace
import zyx.unico.sdk.basic.adapters.Collections.remove
import zyx.unico.sdk.basic.adapters.paging2.BaseItemType
import zyx.unico.sdk.basic.adapters.paging2.Cell
import zyx.unico.sdk.basic.adapters.paging2.Paging2
import zyx.unico.sdk.basic.adapters.paging2.XPageKeyedDataSource

@RunWith(RobolectricTestRunner::class)
class PagingRulesTest {

    @Test
    fun appendEndsWithMoreLoadingUntilTheQueryIsOver() {
        // The second append drops the earlier id_more_loading marker, so only one marker ends the
        // list.
        val first = Paging2.appendData(listOf(), listOf(1, 2)) { "$it" }
        assertEquals(listOf("1", "2", "id_more_loading"), first)
        val second = Paging2.appendData(first, listOf(3)) { "$it" }
        assertEquals(listOf("1", "2", "3", "id_more_loading"), second)
        // queryOver swaps the trailing marker for id_no_more.
        assertEquals(listOf("1", "2", "3", "id_no_more"), Paging2.queryOver(second))
        // a page shorter than the page size is the last one
        assertEquals(listOf("1", "id_no_more"), Paging2.appendData(listOf(), listOf(1), 20) { "$it" })
    }

    @Test
    fun markersBecomeTheirCellsAndRangesAreClamped() {
        // A marker id becomes its placeholder cell, and the mapper is never used for it.
        val cells = Paging2.mapToCell(listOf("id_empty"), 0, 20) { Cell(500, it, null) }
        assertEquals(listOf(Cell(BaseItemType.emptyPlaceHolder, "id_empty", null)), cells)
        val list = listOf("a", "b", "id_error")
        // Start 1 with count 20 is clamped to the 3 ids, which gives "b" and "id_error". Only "b"
        // goes through the mapper.
        assertEquals(listOf(Cell(500, "b", "B"), Cell(BaseItemType.errorPlaceHolder, "id_error", null)),
            Paging2.mapToCell(list, 1, 20) { Cell(500, it, it.uppercase()) })
        // A start past the end (5 of 3) gives an empty list rather than an exception.
        assertEquals(listOf<String>(), Paging2.safelySubList(list, 5, 9))
    }

    @Test
    fun collectionsReturnNewCopiesAndReplaceByKey() {
        val ids = listOf("1", "id_more_loading")
        // remove and add chain from left to right, and neither changes ids.
        assertEquals(listOf("1", "2"), ids remove "id_more_loading" add "2")
        assertEquals(listOf("1", "id_more_loading"), ids)
        val data = mapOf("1" to "a", "2" to "b")
        // An existing key gets its new value; a new key is added.
        assertEquals(mapOf("1" to "a", "2" to "B", "3" to "c"), data insertOrReplace listOf("2" to "B", "3" to "c"))
        // The lambda returns a replacement, or null to keep the old value.
        assertEquals(mapOf("1" to "a", "2" to "x"), Collections.replaceIf(data) { if (it == "b") "x" else null })
    }

    @Test
    fun reachingTheEndLoadsMoreOnlyBeforeTheQueryIsOver() {
        var ids = listOf("1", "2", "id_more_loading")
        var source: XPageKeyedDataSource? = null
        val factory = object : DataSource.Factory<Int, Cell>() {
            override fun create() = object : XPageKeyedDataSource() {
                // The source reads ids when it loads, so a source made after ids is reassigned
                // sees the new list.
                override fun totalCount() = ids.size
                override fun loadRange(start: Int, count: Int) = Paging2.mapToCell(ids, start, count) { Cell(500, it, it) }
            }.also { source = it }
        }
        var loadMore = 0
        val liveData = Paging2.toLiveData(factory, { it.id }) { loadMore++ }
        var shown: List<Cell?> = listOf()
        // loadAround on the last index acts like scrolling to the end, which is what triggers the
        // load-more callback.
        val observer = Observer<PagedList<Cell>> { list -> if (list.isNotEmpty()) list.loadAround(list.size - 1); shown = list.toList() }
        liveData.observeForever(observer)
        idleUntil { loadMore > 0 }
        // Exactly one load-more, although the observer may run more than once.
        assertEquals(1, loadMore)
        assertEquals("id_more_loading", shown.last()?.id)

        ids = Paging2.queryOver(ids)
        // Invalidating makes the factory create a new source, and the PagedList reloads from it.
        source!!.invalidate()
        idleUntil { shown.lastOrNull()?.id == "id_no_more" }
        assertEquals(Cell(BaseItemType.noMorePlaceHolder, "id_no_more", null), shown.last())
        // With id_no_more last, reaching the end loads nothing more.
        assertEquals(1, loadMore)
        liveData.removeObserver(observer)
    }

    /** Paging loads on a background thread and reports on the main looper. */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up silently after 100 tries of 20ms each; the assertions that follow report what
        // is missing.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
