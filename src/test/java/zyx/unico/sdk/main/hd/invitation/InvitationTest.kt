package zyx.unico.sdk.main.hd.invitation

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.InviteIncomeInfo
import zyx.unico.sdk.bean.InviteRechargeInfo
import zyx.unico.sdk.main.hd.invitation.data.InviteIncomeLogViewModel
import zyx.unico.sdk.main.hd.invitation.data.InviteRechargeLogViewModel
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await

/** The invitation details: the income log and the recharge log. */
@RunWith(RobolectricTestRunner::class)
class InvitationTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theIncomeLogShowsTheIncomeFromEachInvitee() {
        backend.answers["inviteApi/charmIncomeList"] = """{"code":0,"data":[{"memberId":3,"nickName":"Ann","totalIncome":"12"}]}"""
        val screen = Robolectric.buildActivity(InvitationFriendDataGirlActivity::class.java).setup().get()
        assertEquals("page=1&rows=20", backend.sent("inviteApi/charmIncomeList"))
        val list = await { screen.findViewById<RecyclerView>(R.id.recyclerView) }
        val row = await { list.findViewHolderForAdapterPosition(0) }
        assertEquals("12魅力", row.itemView.findViewById<TextView>(R.id.text1Value).text.toString())
    }

    @Test
    fun theRechargeLogAsksForTheNextPageFromTheLastRecord() {
        backend.answers["inviteApi/chargeIncomeList"] = """{"code":0,"data":[${(1..20).joinToString(",") { """{"recordId":$it}""" }}]}"""
        Robolectric.buildActivity(InvitationFriendDataBoyActivity::class.java).setup()
        assertEquals("lastId=0", backend.sent("inviteApi/chargeIncomeList"))
        assertEquals("lastId=20", backend.sent("inviteApi/chargeIncomeList"))
    }

    @Test
    fun aFailedLaterPageEndsEitherLogWithoutItsLoadingRow() {
        val income = InviteIncomeLogViewModel()
        income.reducingResult(true, (1..20).map { InviteIncomeInfo(memberId = it) })
        income.reducingError(false)
        assertEquals(listOf("20", "id_no_more"), income.dataState.idList.takeLast(2))
        val recharge = InviteRechargeLogViewModel()
        recharge.reducingResult(true, (1..20).map { InviteRechargeInfo(recordId = it) })
        recharge.reducingError(false)
        assertEquals(listOf("20", "id_no_more"), recharge.dataState.idList.takeLast(2))
    }
}
