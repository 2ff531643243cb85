/*
 * Shows a three-page game screen with a row of tabs, and keeps the user in a configured chat room
 * while the screen is open. start puts sourceType, targetId and selectGameType into the intent,
 * and onCreate reads them lazily. onCreate then builds a pager that cannot be swiped and opens the
 * first page through updateTab. Each tab click calls updateTab, which swaps the three tab
 * backgrounds and jumps the pager without animation. onPause (when finishing), finish and
 * onDestroy all call release to leave the chat room, and the isReleased flag lets only the first
 * call act.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.databinding.GameCenterActivityBinding
import zyx.unico.sdk.sdk.rong.RongIMManager2
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.ViewUtil

class GameCenterActivity : PureBaseActivity() {

    private val binding by lazy { GameCenterActivityBinding.inflate(layoutInflater) }
    /**
     * Extras missing from the intent default to 0.
     */
    private val sourceType by lazy { intent.getIntExtra("sourceType", 0) }
    private val targetId by lazy { intent.getIntExtra("targetId", 0) }
    private val selectGameType by lazy { intent.getIntExtra("selectGameType", 0) }
    private val imRoom by lazy { AppConfigs.get().gameChatRoom }
    /**
     * Maps selectGameType to the first page. A value of 1 or 2 picks that page, and any other
     * value, including the default 0, picks page 0; for example, selectGameType 5 opens page 0.
     */
    private val defaultPos by lazy {
        when(selectGameType) {
            1 -> { 1 }
            2 -> { 2 }
            else -> { 0 }
        }
    }
    private var isReleased = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the status bar. The inset observer below then pads fitsSys
        // to make up for it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setContentView(binding.root)
        ViewUtil.systemWindowInsetsTop.observe(this) {
            // Applies half the top inset to all four sides; for example, an inset of 48 gives a
            // padding of 24 on each side.
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }

        ViewUtil.setOnClickCallback(binding.back) { finish() }

        with (binding.viewpager) {
            // A limit of 6 is more than the 3 pages, so every page stays alive once it is created.
            offscreenPageLimit = 6
            // Swiping is turned off, so pages change only through updateTab.
            isScrollable = false
            adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return 3
                }

                // Position 0 and position 1 get their own fragments; position 2 is GEggFragment.
                override fun getItem(position: Int): Fragment {
                    return when(position) {
                        0 -> { GWKFragment.newInstance() }
                        1 -> { GZPFragment.newInstance(sourceType, targetId) }
                        else -> { GEggFragment.newInstance(sourceType, targetId) }
                    }
                }
            }
        }
        ViewUtil.setOnClickCallback(binding.tv1) { updateTab(0) }
        ViewUtil.setOnClickCallback(binding.tv2) { updateTab(1) }
        ViewUtil.setOnClickCallback(binding.tv3) { updateTab(2) }
        updateTab(defaultPos)
        // Joins only when gameChatRoom is non-null and non-empty. release makes the same check
        // before it exits, so joins and exits stay paired.
        if (imRoom != null && imRoom!!.isNotEmpty()) RongIMManager2.joinChatRoom(imRoom!!)
    }

    override fun onPause() {
        super.onPause()
        // Checking isFinishing here lets the room be exited as soon as the screen starts closing,
        // before onDestroy runs.
        if (isFinishing) release()
    }

    override fun finish() {
        super.finish()
        release()
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    private fun release() {
        if (isReleased) return  // finish和onDestroy都有可能执行这个代码，但只需要执行一次
        isReleased = true

        if (imRoom != null && imRoom!!.isNotEmpty()) RongIMManager2.exitChatRoom(imRoom!!)
    }

    /**
     * Any index other than 0 or 1 selects page 2.
     */
    private fun updateTab(index: Int) {
        when(index) {
            0 -> {
                binding.tv1.setBackgroundResource(R.mipmap.game_center_use1)
                binding.tv2.setBackgroundResource(R.mipmap.game_center_unused)
                binding.tv3.setBackgroundResource(R.mipmap.game_center_unused)
                binding.viewpager.setCurrentItem(0, false)
            }
            1 -> {
                binding.tv1.setBackgroundResource(R.mipmap.game_center_unused)
                binding.tv2.setBackgroundResource(R.mipmap.game_center_use2)
                binding.tv3.setBackgroundResource(R.mipmap.game_center_unused)
                binding.viewpager.setCurrentItem(1, false)
            }
            else -> {
                binding.tv1.setBackgroundResource(R.mipmap.game_center_unused)
                binding.tv2.setBackgroundResource(R.mipmap.game_center_unused)
                binding.tv3.setBackgroundResource(R.mipmap.game_center_use3)
                binding.viewpager.setCurrentItem(2, false)
            }
        }
    }

    companion object {
        fun start(context: Context?, sourceType: Int, targetId: Int, selectGameType: Int) {
            // A null context is ignored and no screen is started.
            if (context == null) return
            context.startActivity(Intent(context, GameCenterActivity::class.java).apply {
                putExtra("sourceType", sourceType)
                putExtra("targetId", targetId)
                putExtra("selectGameType", selectGameType)
            })
        }
    }
}
