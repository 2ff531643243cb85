/*
 * Opens the new-user reward page against a backend whose sign-award answer is set once for both
 * tests. It checks the page's first reward row and the invite page that row opens. It also checks
 * the countdown badge that the messages list adds at its top level, and the reward page the badge
 * opens. The badge is expected to show while the answer carries chatShowFlag 1.
 */
package zyx.unico.sdk.main.hd.newuser

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.R
import zyx.unico.sdk.main.hd.invitation.InvitationFriendActivityV2
import zyx.unico.sdk.main.letter.conversationlist.MessageListFragment
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await

/** The new-user reward page and its countdown badge on the messages page. */
@RunWith(RobolectricTestRunner::class)
class NewRewardTest {

    /**
     * Set in the initializer so the answer is in place before either test builds its activity.
     */
    private val backend = Backend().apply {
        answers["sign/getNewMemberSignAward"] = """{"code":0,"data":{"chatShowFlag":1,"item13":90500,"item22":"Invite a friend","item24":"invite"}}"""
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theRewardPageListsTheRewardsAndOpensTheInvitePage() {
        val screen = Robolectric.buildActivity(NewRewardActivity::class.java).setup().get()
        // Row 0 takes its label from item22. Its item view is the click target that should start
        // the invite page.
        val row = await { screen.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("Invite a friend", row.findViewById<TextView>(R.id.text1).text.toString())
        row.findViewById<View>(R.id.item).performClick()
        assertEquals(InvitationFriendActivityV2::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theBadgeShowsTheTimeLeftWhileTheServerAsksForItInChat() {
        // The reward page only hosts the messages fragment here. The fragment is added straight
        // into the content view and committed synchronously, so its view exists for the lookup
        // below.
        val host = Robolectric.buildActivity(NewRewardActivity::class.java).setup().get()
        val messages = MessageListFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, messages).commitNow()
        // single fails unless exactly one NewRewardLayout is a direct child of the fragment's root
        // view.
        val badge = (messages.requireView() as ViewGroup).children.filterIsInstance<NewRewardLayout>().single()
        await { badge.takeIf { it.visibility == View.VISIBLE } }
        // The badge splits the time left into two-digit minute and second fields. From the
        // answer's item13 the test expects 01 and 29.
        assertEquals("01", badge.findViewById<TextView>(R.id.timeM).text.toString())
        assertEquals("29", badge.findViewById<TextView>(R.id.timeS).text.toString())
        badge.findViewById<View>(R.id.ivReward).performClick()
        assertEquals(NewRewardActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
