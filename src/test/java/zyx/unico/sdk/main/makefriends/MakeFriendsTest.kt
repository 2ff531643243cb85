/*
 * Opens the home screen for a signed-in user of a chosen gender and checks the make-friends tab it
 * hosts: the tab labels, the rank entry and the actions on the first member card. Before the home
 * is built, openHome installs the user, the start config and a one-member list answer. The lookups
 * below poll through await, which idles the main looper until the fragment or card appears. Each
 * test instance gets its own Backend, and stop shuts it down and clears the activity stack after
 * every test.
 */
package zyx.unico.sdk.main.makefriends

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.AccountSignatureBean
import zyx.unico.sdk.bean.personal.SelfUserInfo
import zyx.unico.sdk.bean.personal.StartInitSysBean
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.makefriends.viewholders.BoySeeGirlViewHolder
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.AppConfigs

/** The make-friends tab that the home creates: its tabs by gender and pure mode, and a member card's actions. */
@RunWith(RobolectricTestRunner::class)
class MakeFriendsTest {

    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    private fun openHome(gender: Int, femalePageTab: String? = null): IndexActivity {
        AppUserController.set(SelfUserInfo(id = 7, gender = gender))
        // The config is set before the home is built so the home reads it on creation;
        // femalePageTab stays null unless a test passes one.
        AppConfigs.get().setup(StartInitSysBean(sysAccountConfig = AccountSignatureBean(chatUpHideTime = 60, femalePageTab = femalePageTab, homeVideoButtonEnable = true), pureBagFlag = 0, homePageStyle = null, end = null))
        // The single member, id 3, is what the first card shows and what the greeting sends.
        backend.answers["home/memberList"] = """{"code":0,"data":[{"memberId":3,"nickName":"小美","age":22}]}"""
        // A plain activity stands in as the screen that logs in. The intent that startByLogin
        // sends from it is replayed to build the home, so the home gets whatever extras that call
        // adds.
        val login = Robolectric.buildActivity(Activity::class.java).setup().get()
        IndexActivity.startByLogin(login, null)
        return Robolectric.buildActivity(IndexActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    }

    private fun makeFriends(home: IndexActivity) = await { home.supportFragmentManager.fragments.filterIsInstance<MakeFriendsFragment>().firstOrNull()?.view }

    private fun tabTexts(home: IndexActivity) = makeFriends(home).findViewById<TabLayout>(R.id.tab).let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    private fun firstCard(home: IndexActivity) = await {
        // The first child fragment of the make-friends tab is taken as the member page. Until it
        // and its list have laid out position 0, the safe casts yield null and await tries again.
        val page = home.supportFragmentManager.fragments.filterIsInstance<MakeFriendsFragment>().firstOrNull()?.childFragmentManager?.fragments?.firstOrNull()
        page?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0) as? BoySeeGirlViewHolder
    }

    @Test
    fun aWomansTabsFollowTheConfigAndTheBestFlag() {
        backend.answers["t1v1/groupInviteCondition"] = """{"code":0,"data":{"nicePageFlag":1}}"""
        val home = openHome(2, "recommend_nearby_new")
        // The labels are polled rather than asserted once, because the list can change after the
        // groupInviteCondition answer arrives. With config "recommend_nearby_new" and nicePageFlag
        // 1, the test expects four tabs, with the flag's tab third.
        await { tabTexts(home).takeIf { it == listOf("推荐", "附近", "优质", "新人") } }
    }

    @Test
    fun pureModeLeavesTheRecommendTabAndTheLetterButton() {
        // Pure mode is switched on before the home is built, so the tab and its cards are created
        // in that mode.
        AppUpdateUtil.updatePureMode(1)
        val home = openHome(1)
        assertEquals(listOf("推荐"), tabTexts(home))
        val card = firstCard(home)
        assertEquals(View.GONE, card.binding.chatUpButton.visibility)
        assertEquals(View.VISIBLE, card.binding.letterButton.visibility)
    }

    @Test
    fun pureModeShowsAWomanNoRankEntry() {
        AppUpdateUtil.updatePureMode(1)
        val home = openHome(2)
        assertEquals(View.GONE, makeFriends(home).findViewById<View>(R.id.rank).visibility)
        // The mode goes back to 0 so the setting does not carry into other tests that read it.
        AppUpdateUtil.updatePureMode(0)
    }

    @Test
    fun aCardGreetsThenOffersTheLetterAndTheVideoCall() {
        backend.answers["privateChat/chatUp"] = """{"code":0,"data":{}}"""
        val home = openHome(1)
        val card = firstCard(home)
        // The expected name is the member's nickname followed by one space.
        assertEquals("小美 ", card.binding.txtFriendsGirlName.text.toString())
        card.binding.chatUpButton.performClick()
        // Parameters arrive form-encoded in the request body, and Backend.sent waits for the next
        // request on that path.
        assertEquals("chatMemberId=3", backend.sent("privateChat/chatUp"))
        // The card is looked up again on every poll, so a holder rebound after the greeting answer
        // is still found.
        val greeted = await { firstCard(home).takeIf { it.binding.letterButton.visibility == View.VISIBLE } }
        assertEquals(View.GONE, greeted.binding.chatUpButton.visibility)
        greeted.binding.letterButton.performClick()
        greeted.binding.videoButton.performClick()
        // generateSequence drains the home's started intents until one is null; the check covers
        // membership only, not order.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.containsAll(listOf(ConversationActivity::class.java.name, T1v1Activity::class.java.name)))
    }
}
