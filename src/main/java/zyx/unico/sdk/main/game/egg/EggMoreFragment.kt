/*
 * A dialog fragment with three tabs that share one content frame: a rule picture, a child history
 * fragment, and a ranking list. Each tap on a tab clears the frame of views and of any child
 * fragment, then adds its own content. The first tab is selected by a synthetic click while the
 * view is built. Ranking rows come from EggController's LiveData, observed for the view's lifetime
 * and refreshed each time the ranking tab opens.
 */
package zyx.unico.sdk.main.game.egg

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.main.game.ItemType
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/** The egg game's "more" panel: its rules, the user's draws by month, and the ranking. */
class EggMoreFragment(private val ruleUrl: String? = null) : DialogFragment() {

    /**
     * Order matters: the click handlers choose content by index, 0 for the rule, 1 for the record,
     * and any other index for the rank.
     */
    private val tabs = listOf("规则", "记录", "排行")

    private val rankAdapter = EggGameRankAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Given an id so the history fragment can be added into it by container id.
        val content = FrameLayout(context).apply { id = R.id.eggMoreContent }
        val rule = ImageView(context).apply { adjustViewBounds = true }
        val rank = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rankAdapter
        }
        val tabRow = LinearLayout(context)
        tabs.forEachIndexed { index, title ->
            tabRow.addView(TextView(context).apply {
                text = title
                setPadding(Util.dpToPx(16), Util.dpToPx(10), Util.dpToPx(16), Util.dpToPx(10))
                setOnClickCallback {
                    // Removing the views alone would leave the history fragment attached, so it is
                    // also removed by transaction; commitNow makes it gone before the next add.
                    content.removeAllViews()
                    childFragmentManager.findFragmentById(R.id.eggMoreContent)?.let { childFragmentManager.beginTransaction().remove(it).commitNow() }
                    when (index) {
                        0 -> content.addView(rule.also { ViewUtil.load(it, ruleUrl) })
                        // A new history fragment is created on every visit to this tab.
                        1 -> childFragmentManager.beginTransaction().add(R.id.eggMoreContent, EggHistoryFragment.start(ItemType.gameItemEggHistType)).commitNow()
                        else -> content.addView(rank).also { EggController.eggRank() }
                    }
                }
            })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            minimumHeight = Util.dpToPx(400)
            setBackgroundColor(Color.WHITE)
            addView(tabRow)
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(360)))
            // Selects the rule tab as soon as the tabs exist, before the view is returned.
            tabRow.getChildAt(0).performClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle; the eggRank call made by the rank tab is what
        // updates this data.
        EggController.eggRankBeanListData.observe(viewLifecycleOwner) { rankAdapter.set(it) }
    }

    fun show(manager: FragmentManager?) {
        manager?.let { show(it, "EggMoreFragment") }
    }
}
