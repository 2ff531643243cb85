package zyx.unico.sdk.main.makefriends

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Ties the make-friends tabs to their pager, one tab a string id; a new call replaces the last. */
object MakeFriendTabHelper {
    fun setupCustomTabV2(tab: TabLayout, viewPager: ViewPager2, res: List<Int>) {
        (tab.tag as? TabLayoutMediator)?.detach()
        tab.tag = TabLayoutMediator(tab, viewPager) { item, position -> item.setText(res[position]) }.apply { attach() }
    }
}
