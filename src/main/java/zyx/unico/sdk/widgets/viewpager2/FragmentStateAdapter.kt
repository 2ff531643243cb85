package zyx.unico.sdk.widgets.viewpager2

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * The pager adapter of the app's ViewPager2s: AndroidX's FragmentStateAdapter, built from a
 * FragmentManager and a Lifecycle.
 */
abstract class FragmentStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    androidx.viewpager2.adapter.FragmentStateAdapter(fragmentManager, lifecycle)
