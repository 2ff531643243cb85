/*
 * Hosts five top-level pages in a ViewPager2 with swiping turned off, so only the tabs or a
 * TaskController.pageIndex request change the page. Each page change records the page's title in
 * IndexController, and selecting the messages page calls firstSign. The dialog controller is built
 * lazily from the loginData extra that startByLogin puts in the intent. showDialog runs last in
 * onCreate, after the pager and its observers are set up.
 */
package zyx.unico.sdk.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.login.LoginDataBean
import zyx.unico.sdk.main.dynamic.DynamicFragment
import zyx.unico.sdk.main.home.discover.DiscoverFragment
import zyx.unico.sdk.main.home.tools.MainDialogController
import zyx.unico.sdk.main.letter.MessageFragment
import zyx.unico.sdk.main.makefriends.MakeFriendsFragment
import zyx.unico.sdk.main.personal.settings.main.MineFragment
import zyx.unico.sdk.main.task.TaskController

/**
 * The home screen the user reaches once signed in: the app's top-level pages as tabs, and on start
 * the chain of startup dialogs. A task may ask for a page through TaskController.pageIndex; the
 * first visit to the messages page may prompt the first sign.
 */
class IndexActivity : PureBaseActivity() {

    companion object {
        fun startByLogin(activity: Activity, loginData: LoginDataBean?) {
            activity.startActivity(Intent(activity, IndexActivity::class.java).putExtra("loginData", loginData))
        }
    }

    /**
     * The titles also serve as page keys: IndexController receives them and the messages check
     * compares against them, so renaming one changes both. Each factory makes a new fragment
     * whenever the adapter asks.
     */
    private val pages: List<Pair<String, () -> Fragment>> = listOf(
        "交友" to { MakeFriendsFragment() },
        "消息" to { MessageFragment() },
        "发现" to { DiscoverFragment() },
        "动态" to { DynamicFragment() },
        "我的" to { MineFragment() }
    )

    /**
     * A missing extra, or one that is not a LoginDataBean, gives null through the safe cast
     * instead of throwing.
     */
    private val dialogController by lazy { MainDialogController(this, intent.getSerializableExtra("loginData") as? LoginDataBean) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index)
        val pager = findViewById<ViewPager2>(R.id.indexPager)
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position].second()
        }
        TabLayoutMediator(findViewById<TabLayout>(R.id.indexTabs), pager) { tab, position -> tab.text = pages[position].first }.attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                IndexController.setCurrentItemName(pages[position].first)
                if (pages[position].first == "消息") dialogController.firstSign()
            }
        })
        TaskController.pageIndex.observe(this) {
            // Null is the reset value written below, so it is skipped. An index past the last
            // page, for example 7 with five pages, is dropped without moving the pager.
            if (it == null) return@observe
            if (it < pages.size) pager.currentItem = it
            // Clearing consumes the request, so it does not fire again when the observer is active
            // again.
            TaskController.pageIndex.value = null
        }
        dialogController.showDialog()
    }
}
