/*
 * Shows a swipeable page of tabbed user lists with a collapsing header holding search, filter and
 * rank buttons. The tab list lives in res as string resource ids, and the same list drives the
 * pager adapter, the tab strip and jumps requested through TaskController. setupViewPager rebuilds
 * res from the current gender, pure mode, the gender's tab config string and the invite flag, then
 * bumps pageIdOffset so the adapter throws away the old page fragments. The pager is built once in
 * onViewCreated, and is rebuilt again each time non-null group invite info arrives.
 */
package zyx.unico.sdk.main.makefriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.setPadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.databinding.FragmentHomeHotsBinding
import zyx.unico.sdk.main.home.IndexController
import zyx.unico.sdk.main.home.search.SearchActivity
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.hd.newuser.InputMoreInfoActivity
import zyx.unico.sdk.main.personal.account.AppUserController
import zyx.unico.sdk.main.rank.RankActivity
import zyx.unico.sdk.main.task.TaskController
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.widgets.viewpager2.FragmentStateAdapter
import kotlin.math.abs

class MakeFriendsFragment : PureBaseFragment() {

    /**
     * 页面ID偏移量，每次重建分页时递增，使旧的Fragment被替换
     */
    var pageIdOffset = 0L
    private var innerBinding: FragmentHomeHotsBinding? = null
    private val binding get() = innerBinding!!
    /**
     * Set from the latest group invite info; only the value 1 adds the best tab, and only in the
     * gender 2 branch outside pure mode.
     */
    private var tabNicePageFlag: Int? = null
    /**
     * Read from AppConfigs once, on first use, and then kept for the life of this fragment
     * instance.
     */
    private val malePageTab by lazy {
        AppConfigs.get().malePageTab
    }
    private val femalePageTab by lazy {
        AppConfigs.get().femalePageTab
    }
    /**
     * Tab order as string resource ids; cleared and refilled on every rebuild, and left empty if
     * no config key matches.
     */
    val res = mutableListOf<Int>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtil.systemWindowInsetsTop.observe(viewLifecycleOwner) {
            // setPadding with one value pads all four sides by half the top inset, e.g. an inset
            // of 48 gives 24 on each side.
            binding.fitsSys.setPadding(it / 2)
        }

        binding.search.setOnClickCallback {
            SearchActivity.start(it.context)
        }

        if (AppUpdateUtil.appPureMode) {
            binding.rank.visibility = View.GONE
        } else {
            // Outside pure mode the rank button shows only when the user's gender is 2.
            binding.rank.visibility = if (Util.self().gender == 2) View.VISIBLE else View.GONE
        }

        binding.filter.setOnClickCallback {
            InputMoreInfoActivity.start(it.context)
        }

        binding.rank.setOnClickCallback {
            RankActivity.start(it.context)
        }

        initDevViews()

        // Through reflection, gets ViewPager2's inner RecyclerView and multiplies its touch slop
        // by 4, so a drag must travel further before it turns into a page swipe; any reflection
        // failure is caught and the default slop stays.
        Util.tryCatchInvoke {
            val field = binding.viewPager.javaClass.getDeclaredField("mRecyclerView")
            field.isAccessible = true
            val rv = field.get(binding.viewPager) as RecyclerView
            field.isAccessible = false

            val fieldTouchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            fieldTouchSlop.isAccessible = true
            val value = fieldTouchSlop.get(rv) as Int
            fieldTouchSlop.set(rv, value * 4)

            fieldTouchSlop.isAccessible = false
        }
        // The pager's first child is its inner RecyclerView; turning off clipping and item
        // animations stops neighbouring pages from being clipped or animated when the data
        // changes.
        if (binding.viewPager.getChildAt(0) is RecyclerView) (binding.viewPager.getChildAt(0) as RecyclerView).run {
            clipChildren = false
            itemAnimator = null
        }

        // Uses the top inset known at this moment, or 0 if it is not known yet; the minimum height
        // is not updated later.
        binding.collapsingToolbarLayout.minimumHeight = ViewUtil.systemWindowInsetsTop.value ?: 0

        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.totalScrollRange == 0) return@addOnOffsetChangedListener
            // Fades the header out as the bar collapses, e.g. a range of 200 with an offset of -50
            // gives an alpha of 0.75; the zero-range guard above prevents a division by zero.
            val movedPercent = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            val alpha = 1 - movedPercent
            binding.makeView.alpha = alpha
        }

        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun getItemId(position: Int): Long {
                // The id is pageIdOffset plus position, so the same position gets a new id after
                // each rebuild.
                return pageIdOffset + position.toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                // Every rebuild moves pageIdOffset by 100, so ids from the last build fall outside
                // this range and their fragments are dropped rather than reused; this holds while
                // there are fewer than 100 tabs.
                return itemId in (pageIdOffset + 0) until (pageIdOffset + itemCount)
            }

            override fun getItemCount(): Int {
                return res.size
            }

            override fun createFragment(position: Int): Fragment {
                // Guards against the pager asking for a position past the current list, which
                // returns an empty page instead of throwing.
                if (position >= res.size) return PureBaseFragment()
                // Gender 1 gets BoySeeGirlFragment pages and any other value gets
                // GirlSeeBoyFragment; a tab with no branch here, such as face for the second
                // group, gets an empty page.
                if (Util.self().gender == 1) {
                    return when (res[position]) {
                        R.string.explore -> BoySeeGirlFragment.newInstance("recommend")
                        R.string.face -> BoySeeGirlFragment.newInstance("face")
                        R.string.nearby -> BoySeeGirlFragment.newInstance("nearby")
                        R.string.new_boy -> BoySeeGirlFragment.newInstance("new")
                        R.string.talked -> BoySeeGirlFragment.newInstance("talked")
                        else -> PureBaseFragment()
                    }
                } else {
                    return when (res[position]) {
                        R.string.best -> GirlSeeBoyFragment.newInstance("best")
                        R.string.explore -> GirlSeeBoyFragment.newInstance("recommend")
                        R.string.nearby -> GirlSeeBoyFragment.newInstance("nearby")
                        R.string.new_boy -> GirlSeeBoyFragment.newInstance("new")
                        R.string.talked -> GirlSeeBoyFragment.newInstance("talked")
                        else -> PureBaseFragment()
                    }
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(viewPagerListener)
        setupViewPager()

        // The flag is stored even when the info is null, but the tabs are rebuilt only for
        // non-null info.
        GroupInviteHelper.groupInviteInfo.observe(viewLifecycleOwner) {
            tabNicePageFlag = it?.nicePageFlag
            it?.run {
                setupViewPager()
            }
        }
        TaskController.itemIndex.observe(viewLifecycleOwner) {
            // The requested value is a tab's string id; if it is in res the pager jumps there, and
            // the request is cleared either way so it is acted on only once.
            it?.run {
                res.indexOf(it).let {
                    if (it != -1) {
                        binding.viewPager.setCurrentItem(it)
                    }
                }
                TaskController.clearItemIndex()
            }
        }
        AppUserController.requestSelfRealNameStatus()
        GroupInviteHelper.requestT1v1GroupInviteCondition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only when no binding is held; onDestroyView nulls it, so a recreated view gets
        // a new binding.
        innerBinding = (innerBinding ?: FragmentHomeHotsBinding.inflate(inflater, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        binding.search.setOnClickListener(null)
        binding.viewPager.unregisterOnPageChangeCallback(viewPagerListener)
        super.onDestroyView()
        IndexController.setCurrentItemName("")
        innerBinding = null
    }

    private val viewPagerListener by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        }
    }

    /**
     * 设置ViewPager的分页
     */
    private fun setupViewPager() {

        // Must change before notifyDataSetChanged below, so that the adapter already sees the new
        // id range when it checks which pages to keep.
        pageIdOffset += 100

        val showBest = tabNicePageFlag == 1
        val female = Util.self().gender == 2

        res.clear()

        if (AppUpdateUtil.appPureMode) {
            res.add(R.string.explore)
        } else if (female) {
            if (femalePageTab.isEmpty()) {
                res.add(R.string.explore)
            } else if (!femalePageTab.contains("_")) {
                appendTabByKey(femalePageTab)
                if (showBest) {
                    res.add(R.string.best)
                }
            } else {
                // A string with "_" gives at least two keys, so when showBest is true the best tab
                // lands right after the second key, e.g. "recommend_nearby_new" gives explore,
                // nearby, best, new_boy.
                femalePageTab.split("_").forEachIndexed { index, it ->
                    appendTabByKey(it)

                    if (index == 1 && showBest) {
                        res.add(R.string.best)
                    }
                }
                if (!res.contains(R.string.best) && showBest) {
                    res.add(R.string.best)
                }
            }
        } else {
            if (malePageTab.isEmpty()) {
                res.add(R.string.explore)

            } else if (!malePageTab.contains("_")) {
                appendTabByKey(malePageTab)

            } else {
                malePageTab.split("_").forEach {
                    appendTabByKey(it)
                }
            }
        }

        // The pager is refreshed with the new list before the tab strip is built from the same
        // res.
        binding.viewPager.adapter?.notifyDataSetChanged()
        MakeFriendTabHelper.setupCustomTabV2(binding.tab, binding.viewPager, res)

        // Selects the explore tab when it is not first, without animation, e.g. "nearby_recommend"
        // gives index 1; at index 0 or when absent, the pager keeps its current page.
        res.indexOf(R.string.explore).apply {
            if (this > 0) {
                binding.viewPager.setCurrentItem(this, false)
            }
        }
    }

    private fun appendTabByKey(key: String) {
        // Keys not listed here are skipped without any error, so a config with only unknown keys
        // leaves no tabs.
        when (key) {
            "recommend" -> res.add(R.string.explore)
            "nearby" -> res.add(R.string.nearby)
            "new" -> res.add(R.string.new_boy)
            "face" -> res.add(R.string.face)
            "talked" -> res.add(R.string.talked)
        }
    }

    private fun initDevViews() {}
}
