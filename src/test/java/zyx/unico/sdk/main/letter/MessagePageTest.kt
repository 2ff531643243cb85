/*
 * Drives MessageFragment's three tabs, hosted in a bare AppCompatActivity under Robolectric: index
 * 0 lists conversations from the IM client, index 1 lists unreplied members from
 * privateChat/unreplyList, and index 2 shows call history from t1v1/callRecord. openTab selects a
 * tab, rows forces a layout of the RecyclerView so that its child views exist, and texts flattens
 * a row into its TextView strings. Backend answers are set before the tab that requests them is
 * opened, and launches are read back from the activity's shadow.
 */
package zyx.unico.sdk.main.letter

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyx.unico.sdk.R
import zyx.unico.sdk.main.personal.Backend
import zyx.unico.sdk.main.personal.await
import zyx.unico.sdk.main.personal.clickDialogText
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.sdk.rong.conversation.ConversationBase

/** The messages page: its conversations, unanswered members and call history tabs. */
@RunWith(RobolectricTestRunner::class)
class MessagePageTest {
    private val backend = Backend()
    /**
     * The activity is built when the test instance is created, so each test starts with a fresh
     * activity that already has the fragment attached through commitNow.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageFragment()).commitNow()
    }

    @After
    fun stop() = backend.stop()

    /**
     * getTabAt returns null for an index past the last tab, and the !! then throws.
     */
    private fun openTab(index: Int) = activity.findViewById<TabLayout>(R.id.messageTabs).getTabAt(index)!!.select()

    /** The texts of the list's rows once it shows rows with text. */
    private fun rows(): List<View> = await {
        // The list is looked up again on each try, so a list that has been swapped out is still
        // found.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The RecyclerView creates child views only during layout, so it is measured and laid out
        // by hand at exactly 480 by 800; the await repeats this until at least one child exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.isNotEmpty() }
    }

    /**
     * Walks the view depth first, children in index order; TextView is matched before ViewGroup,
     * and any other view adds nothing. For example, a ViewGroup holding TextViews "Ann" and
     * "语音未接听" gives ["Ann", "语音未接听"].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun conversationTabListsTheConversationsWhoseClickOpensTheChatAndLongPressRemoves() {
        // Connects and receives from member 7 before the tab is opened, so the list has one
        // conversation to load.
        RongIMClient.getInstance().connect("2", null)
        RongIMClient.getInstance().receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"hi"}""")
        openTab(0)
        // Awaited because the conversation list may not exist yet when the tab is selected.
        val list = await { activity.findViewById<ListView>(R.id.rc_list) }
        assertEquals(listOf("7"), (0 until list.count).map { (list.getItemAtPosition(it) as ConversationBase).id })
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val started = shadowOf(activity).nextStartedActivity
        // The launch is expected to carry memberId as an Int, not a String, plus source
        // "conversation"; getIntExtra would return 0 for a String extra.
        assertEquals(listOf(ConversationActivity::class.java.name, 7, "conversation"), listOf(started.component!!.className, started.getIntExtra("memberId", 0), started.getStringExtra("source")))
        list.onItemLongClickListener.onItemLongClick(list, list.adapter.getView(0, null, list), 0, 0)
        // The long press opens a dialog whose entry is picked by its visible text; removing the
        // only conversation leaves a count of 0.
        clickDialogText("删除会话")
        assertEquals(0, list.count)
    }

    @Test
    fun aPullOnTheConversationsReloadsThemAndEnds() {
        RongIMClient.getInstance().connect("3", null)
        RongIMClient.getInstance().receive(Conversation.ConversationType.PRIVATE, "7", "7", "RC:TxtMsg", """{"content":"hi"}""")
        openTab(0)
        val list = await { activity.findViewById<ListView>(R.id.rc_list) }
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // Each event goes straight to the SwipeRefreshLayout at x 10, with the current uptime as
        // its event time.
        fun touch(action: Int, y: Float) = refresh.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10f, y, 0))
        // Down at y 1, then ten moves at 60, 120, … 600, then up at 600: a drag of about 600 px,
        // expected to start the refresh.
        touch(MotionEvent.ACTION_DOWN, 1f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it * 60f) }
        touch(MotionEvent.ACTION_UP, 600f)
        assertEquals(true, refresh.isRefreshing)
        // The spinner's settling animation, which needs a drawn frame Robolectric does not make,
        // ends by handing the pull to the listener.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A reload is detected by a different ListView instance at rc_list, not by its contents;
        // the reloaded list must still show member 7.
        val reloaded = await { activity.findViewById<ListView>(R.id.rc_list).takeIf { it !== list } }
        assertEquals("7", (reloaded.getItemAtPosition(0) as ConversationBase).id)
        // Waits until the spinner has stopped, so a pull that never ends fails here.
        await { refresh.takeIf { !it.isRefreshing } }
    }

    @Test
    fun unrepliedTabListsTheServersMembersAndATapOpensTheChat() {
        // Set before tab 1 is opened, because opening the tab makes the request.
        backend.answers["privateChat/unreplyList"] = """{"code":0,"data":[{"memberId":7}]}"""
        openTab(1)
        val row = rows().first()
        // The server row carries only a memberId, so the row's only text is "7".
        assertEquals(listOf("7"), texts(row))
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name to 7, started.component!!.className to started.getIntExtra("memberId", 0))
    }

    @Test
    fun callHistoryShowsTheEmptyRowThenACallWhoseButtonCallsBack() {
        // An empty call list is expected to give a single row holding only the empty-history
        // message.
        backend.answers["t1v1/callRecord"] = """{"code":0,"data":[]}"""
        openTab(2)
        assertEquals(listOf("暂无通话记录"), texts(rows().single()))

        backend.answers["t1v1/callRecord"] = """{"code":0,"data":[{"callId":1,"memberId":9,"nickName":"Ann","callType":1,"callStatus":0,"inviteTime":0}]}"""
        // Switching away and back makes the history tab request again, now with one call in the
        // answer.
        openTab(1)
        openTab(2)
        // Awaited until the row naming "Ann" appears, since the earlier empty row may still be
        // shown at first.
        val row = await { rows().firstOrNull { "Ann" in texts(it) } }
        // A call with callType 1 and callStatus 0 is expected to show "语音未接听".
        assertEquals(true, "语音未接听" in texts(row))
        row.findViewById<View>(R.id.button).performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The call-back launch copies memberId 9 and callType 1 from the record.
        assertEquals(listOf(T1v1Activity::class.java.name, 9, 1), listOf(started.component!!.className, started.getIntExtra("memberId", 0), started.getIntExtra("callType", 0)))
    }
}
