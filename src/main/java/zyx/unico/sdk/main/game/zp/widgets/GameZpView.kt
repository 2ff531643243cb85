/*
 * On each attach the view fetches the game info and rebuilds one button per entry in buttonList. A
 * draw runs in two guarded phases tracked by the Manager: requesting holds the button id until the
 * server answers, and animating is true during the 3 s spin. While either is set, further taps are
 * ignored. sourceType and targetId stay 0 unless setParameter runs before a draw, and the gifts
 * show only if setupResultView ran before the spin ends.
 */
package zyx.unico.sdk.main.game.zp.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.ZpResultInfo
import zyx.unico.sdk.bean.game.GameInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/**
 * The turntable: the wheel and one button for each draw the server offers. A tap asks for a draw;
 * the wheel turns, then the result view shows the gifts won.
 */
class GameZpView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** The state the tab watches: the id of the draw asked for, and whether the wheel turns. */
    class Manager {
        val requesting = MutableLiveData<Int?>()
        val animating = MutableLiveData<Boolean?>()
    }

    /**
     * One per view; getManager exposes it to observers.
     */
    private val manager = Manager()
    private val wheel = ImageView(context).apply { setImageResource(R.drawable.game_zp_wheel) }
    private val buttons = LinearLayout(context)
    private var info: GameInfo? = null
    private var sourceType = 0
    private var targetId = 0
    private var resultView: GameZpResultLayout? = null

    init {
        orientation = VERTICAL
        addView(wheel, LayoutParams(Util.dpToPx(200), Util.dpToPx(200)))
        addView(buttons)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so reattaching fetches again and rebuilds the buttons.
        getApi2().zpInfo(object : ApiRespListener<GameInfo>() {
            override fun onSuccess(t: GameInfo) = setupButtons(t)
        })
    }

    private fun setupButtons(info: GameInfo) {
        this.info = info
        // Cleared so that a second fetch does not duplicate the buttons.
        buttons.removeAllViews()
        info.buttonList.forEach { button ->
            buttons.addView(TextView(context).apply {
                text = "${button.text ?: ""}\n${button.subText ?: ""}"
                setTextColor(Color.BLACK)
                setBackgroundResource(R.drawable.game_cell)
                setPadding(Util.dpToPx(12), Util.dpToPx(8), Util.dpToPx(12), Util.dpToPx(8))
                setOnClickCallback { draw(button.id) }
            })
        }
    }

    private fun draw(id: Int) {
        // Blocks a second draw while one is in flight or the wheel still turns.
        if (manager.requesting.value != null || manager.animating.value == true) return
        manager.requesting.value = id
        getApi2().zpDraw(id, sourceType, targetId, object : ApiRespListener<ZpResultInfo>() {
            override fun onSuccess(t: ZpResultInfo) {
                manager.requesting.value = null
                spin(t)
            }

            override fun onFailure(e: Throwable) {
                // Cleared before the default failure handling, so the user can tap again.
                manager.requesting.value = null
                super.onFailure(e)
            }
        })
    }

    private fun spin(result: ZpResultInfo) {
        manager.animating.value = true
        // 1800 degrees is five full turns over 3000 ms; the result is shown by the delayed post of
        // matching length, not by the animation's end.
        wheel.animate().rotationBy(1800f).setDuration(3000).start()
        postDelayed({
            manager.animating.value = false
            // Without a result view the gifts are not shown, but animating still resets; a null
            // gift list becomes empty and shows nothing.
            resultView?.display(result.giftList ?: emptyList())
        }, 3000)
    }

    fun setParameter(sourceType: Int, targetId: Int) {
        this.sourceType = sourceType
        this.targetId = targetId
    }

    fun setupResultView(view: GameZpResultLayout) {
        resultView = view
    }

    /**
     * Null until the info fetch succeeds.
     */
    fun getActivityRuleUrl() = info?.activityRuleUrl

    fun getManager(): Manager? = manager
}
