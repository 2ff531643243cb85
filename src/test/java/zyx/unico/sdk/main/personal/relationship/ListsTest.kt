/*
 * Covers the fans list's paging and follow toggle and the visitor list, all against a Backend
 * created per test and stopped after each one. The paging tests drive MineFansViewModel's reducers
 * directly and read contactFansState.list. In that list, member ids appear as strings, and a
 * trailing marker tells whether more pages are loading or the list has ended.
 */
package zyx.unico.sdk.main.personal.relationship

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.personal.FanMemberListBean
import zyx.unico.sdk.bean.personal.RankingForInvitationBean
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.relationship.fan.MineFansActivity
import zyx.unico.sdk.main.personal.relationship.fan.MineFansViewModel
import zyx.unico.sdk.main.personal.text
import zyx.unico.sdk.main.personal.visitorhistory.MineVisitorActivity

/** The fans and visitor lists. */
@RunWith(RobolectricTestRunner::class)
class ListsTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aFailedLaterPageOfFansEndsTheListWithoutItsLoadingRow() {
        val model = MineFansViewModel(66)
        // true marks the first page; a full page of 20 makes the model append the loading marker
        // after the ids.
        model.reducingResult(true, FanMemberListBean((1..20).map { RankingForInvitationBean(memberId = it) }))
        assertEquals("id_more_loading", model.contactFansState.list.last())
        // A failure on a later page (false) replaces the loading marker with the end marker and
        // keeps the ids already shown.
        model.reducingError(false)
        assertEquals(listOf("19", "20", "id_no_more"), model.contactFansState.list.takeLast(3))
    }

    @Test
    fun aSecondCallForTheNextPageOfFansWhileOneIsOnItsWayAsksNothing() {
        // Only page 2 is answered; rows=20 and roomNo=66 come from the page size and the
        // constructor argument.
        backend.answers["fan/memberList?page=2&rows=20&roomNo=66"] = """{"code":0,"data":{"content":[{"memberId":21}]}}"""
        val model = MineFansViewModel(66)
        model.reducingResult(true, FanMemberListBean((1..20).map { RankingForInvitationBean(memberId = it) }))
        model.reqContactFans(false)
        // The second call is made while the first request is still in flight.
        model.reqContactFans(false)
        await { model.contactFansState.list.takeIf { "21" in it } }
        // Pumps the main looper for about 500ms so that a duplicate request, had one been made,
        // would have changed the list.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // 21 appears exactly once in the tail, followed by the loading marker.
        assertEquals(listOf("19", "20", "21", "id_more_loading"), model.contactFansState.list.takeLast(4))
    }

    @Test
    fun aFollowedFanIsUnfollowedAndFollowedAgain() {
        backend.answers["fan/memberList"] = """{"code":0,"data":{"content":[{"memberId":3,"nickName":"Ann","isFollow":1}]}}"""
        backend.answers["room/unFollow"] = """{"code":0}"""
        backend.answers["room/follow2"] = """{"code":0}"""
        val screen = Robolectric.buildActivity(MineFansActivity::class.java).setup().get()
        val root = screen.window.decorView
        // text finds the view showing that label; clicking the followed state sends an unfollow.
        await { text(root, "已关注") }.performClick()
        // sent returns the form body of the request made to that path.
        assertEquals("memberId=3", backend.sent("room/unFollow"))
        await { text(root, "关注") }.performClick()
        assertEquals("memberId=3", backend.sent("room/follow2"))
        // The test ends only once the button has returned to its followed label.
        await { text(root, "已关注") }
    }

    @Test
    fun theVisitorListShowsTheVisitors() {
        backend.answers["member/visitorRecord"] = """{"code":0,"data":[{"memberId":3,"nickName":"Ann"},{"memberId":4,"nickName":"Bea"}]}"""
        val screen = Robolectric.buildActivity(MineVisitorActivity::class.java).setup().get()
        // The first page is requested during setup, with 20 rows.
        assertEquals("page=1&rows=20", backend.sent("member/visitorRecord"))
        val list = screen.findViewById<RecyclerView>(R.id.personList)
        // Waits for at least two items, since extra rows may be counted on top of the two
        // visitors.
        await { list.adapter!!.itemCount.takeIf { it >= 2 } }
    }
}
