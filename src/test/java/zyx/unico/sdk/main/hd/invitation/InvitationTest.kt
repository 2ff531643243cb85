/*
 * Drives the invitation screens under Robolectric against the test Backend, whose answers map
 * gives a canned JSON reply for each request path. Each test then checks what a screen shows,
 * which requests it sends and which screen it opens. The first two tests build the same invite
 * page and differ only in the signed-in user's gender, 1 and 2, which is set through
 * AppUserController before the page is built. The last test calls the two log view models directly
 * to check how a failed later page closes each list.
 */
package zyx.unico.sdk.main.hd.invitation

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.InviteIncomeInfo
import zyx.unico.sdk.bean.InviteRechargeInfo
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.main.hd.invitation.data.InviteIncomeLogViewModel
import zyx.unico.sdk.main.hd.invitation.data.InviteMemberLayout
import zyx.unico.sdk.main.hd.invitation.data.InviteRechargeLogViewModel
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.widgets.AppToolbar

/** The invite-friends page, its ranking of invited members, the income log and the recharge log. */
@RunWith(RobolectricTestRunner::class)
class InvitationTest {

    /**
     * One backend per test instance: JUnit makes a fresh instance for each test, and the After
     * method stops it.
     */
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theInvitePageShowsTheCountsAndClaimsTodaysProfit() {
        // Gender 1 here, against gender 2 in the ranking test. For this user the detail button is
        // expected to open the recharge log, InvitationFriendDataBoyActivity.
        AppUserController.set(SelfUserInfo(id = 5, gender = 1))
        backend.answers["inviteApi/invitationInfo"] = """{"code":0,"data":{"invitationUserCount":3,"totalProfit":120.5,"todayProfit":8,"invitationCode":"AB12","ruleUrl":"about:blank"}}"""
        backend.answers["inviteApi/invitationReceive"] = """{"code":0}"""
        val screen = Robolectric.buildActivity(InvitationFriendActivityV2::class.java).setup().get()
        val count = screen.findViewById<TextView>(R.id.invitationUserCount)
        // The count arrives after the page is built, so the test waits for the text built from
        // invitationUserCount 3 before checking anything else. todayProfit 8 is then expected as 8
        // followed by 甜豆.
        await { count.text.toString().takeIf { it == "已邀请：3人" } }
        assertEquals("8甜豆", screen.findViewById<TextView>(R.id.todayProfit).text.toString())
        screen.findViewById<TextView>(R.id.receiveButton).performClick()
        // Only checks that the claim request went out; its reply is a bare code 0 with no data.
        backend.sent("inviteApi/invitationReceive")
        screen.findViewById<View>(R.id.ruleButton).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is InvitationRuleDialog)
        screen.findViewById<TextView>(R.id.detailButton).performClick()
        assertEquals(InvitationFriendDataBoyActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRankingListsTheInvitedMembersInOrder() {
        AppUserController.set(SelfUserInfo(id = 5, gender = 2))
        backend.answers["inviteApi/invitationlist"] = """{"code":0,"data":[{"nickName":"Ann","totalCharm":"30"},{"nickName":"Bea","totalCharm":"9"}]}"""
        val screen = Robolectric.buildActivity(InvitationFriendActivityV2::class.java).setup().get()
        // Runs 200 ms of main-looper time before checking that the list was asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        backend.sent("inviteApi/invitationlist")
        val list = screen.findViewById<InviteMemberLayout>(R.id.invitationUserView).findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the first row to be bound. Ranks are 1-based, so position 0 shows 1, and
        // totalCharm 30 appears after the 魅力 label.
        val first = await { list.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("1", first.findViewById<TextView>(R.id.pos).text.toString())
        assertEquals("魅力:30", first.findViewById<TextView>(R.id.value).text.toString())
    }

    @Test
    fun theIncomeLogShowsTheIncomeFromEachInvitee() {
        backend.answers["inviteApi/charmIncomeList"] = """{"code":0,"data":[{"memberId":3,"nickName":"Ann","totalIncome":"12"}]}"""
        val screen = Robolectric.buildActivity(InvitationFriendDataGirlActivity::class.java).setup().get()
        val bar = screen.findViewById<AppToolbar>(R.id.toolbar).binding
        // The back button must end at or before the left edge of the title, so the two do not
        // overlap, and the title must read 邀请明细.
        assertTrue(bar.back.right <= bar.tvTitle.left && bar.tvTitle.text.toString() == "邀请明细")
        // The first request asks for page 1 with 20 rows.
        assertEquals("page=1&rows=20", backend.sent("inviteApi/charmIncomeList"))
        val list = await { screen.findViewById<RecyclerView>(R.id.recyclerView) }
        val row = await { list.findViewHolderForAdapterPosition(0) }
        assertEquals("12魅力", row.itemView.findViewById<TextView>(R.id.text1Value).text.toString())
    }

    @Test
    fun theRechargeLogAsksForTheNextPageFromTheLastRecord() {
        // Exactly 20 records, with recordId 1 to 20. That is a full page, which makes the log ask
        // for the next one.
        backend.answers["inviteApi/chargeIncomeList"] = """{"code":0,"data":[${(1..20).joinToString(",") { """{"recordId":$it}""" }}]}"""
        Robolectric.buildActivity(InvitationFriendDataBoyActivity::class.java).setup()
        // The first request starts from lastId 0. The next one starts from the recordId of the
        // last record received, 20, and the requests are read back in the order they were sent.
        assertEquals("lastId=0", backend.sent("inviteApi/chargeIncomeList"))
        assertEquals("lastId=20", backend.sent("inviteApi/chargeIncomeList"))
    }

    @Test
    fun aFailedLaterPageEndsEitherLogWithoutItsLoadingRow() {
        val income = InviteIncomeLogViewModel()
        // A first page of 20 entries is followed by a failed non-first page. The trailing loading
        // row must give way to id_no_more right after the last entry's id, 20, and the recharge
        // model is checked the same way with record ids.
        income.reducingResult(true, (1..20).map { InviteIncomeInfo(memberId = it) })
        income.reducingError(false)
        assertEquals(listOf("20", "id_no_more"), income.dataState.idList.takeLast(2))
        val recharge = InviteRechargeLogViewModel()
        recharge.reducingResult(true, (1..20).map { InviteRechargeInfo(recordId = it) })
        recharge.reducingError(false)
        assertEquals(listOf("20", "id_no_more"), recharge.dataState.idList.takeLast(2))
    }
}
