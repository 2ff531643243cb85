/*
 * Shows a scrolling game-room chat: tapping the input row opens an input screen whose text is sent
 * through the API, while incoming IM messages arrive through a receiver and are appended to a
 * capped list. The receiver is registered on attach and removed on detach, and reward messages are
 * appended only after a delay that depends on their game type. The chat list's height comes from
 * the shared chatHeight value, which updateGameY recomputes from the lowest of three game areas.
 * Every attached instance observes that value and resizes its list.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.adapters.BaseAdapter
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.databinding.LayoutGameChatBinding
import zyx.unico.sdk.main.live.message.LiveGameRewardMessage
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.main.live.message.LiveTextMessage
import zyx.unico.sdk.sdk.rong.msg.IMMessageHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

class GameChatLayout(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this layout as parent attaches the item views directly to it.
     */
    internal val binding: LayoutGameChatBinding = LayoutGameChatBinding.inflate(LayoutInflater.from(context), this)

    internal val adapter: GameChatAdapter by lazy { GameChatAdapter() }

    /**
     * Both the input row and the send button open the same panel, and each entered text becomes
     * one send request.
     */
    private fun launchInputPanel() {
        val activity = context ?: return
        InputActivity.start(activity, true, 40, "说点什么..", "", false, false, object : InputActivity.InputListener {
            override fun onInput(text: CharSequence) {
                gameRoomSendMessage(text.toString())
            }
        })
    }

    private fun gameRoomSendMessage(text: String) {
        api2.gameLuckLotterySendMessage(text, object : ApiRespListener<Any>(){
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
            }
        })
    }

    init {
        ViewUtil.setOnClickCallback(binding.layInput) {
            launchInputPanel()
        }
        ViewUtil.setOnClickCallback(binding.inputSend) {
            launchInputPanel()
        }
        binding.chat.layoutManager = LinearLayoutManager(context)
        binding.chat.adapter = this.adapter
        // With no item animator, inserts and the front trims in GameChatAdapter.add apply without
        // animation.
        binding.chat.itemAnimator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        IMMessageHelper.registerLiveMessageReceiver(receiver, "liveRoom:text", "liveRoom:gameReward")

        ViewUtil.observe(chatHeight, this) {
            Util.log("update chat height $it")
            binding.chat.apply {
                updateLayoutParams {
                    height = it
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        IMMessageHelper.unRegisterLiveMessageReceiver(receiver)
    }

    /**
     * Property initializers run in declaration order, so this lambda is set after the init block;
     * only onAttachedToWindow and onDetachedFromWindow read it.
     */
    private val receiver: ((LiveMessage)->Unit) = {
        Util.runOnUIThread {
            if (it is LiveGameRewardMessage) {
                // Delay examples: game type "2" waits 1500 ms, "1" waits 6600 ms, and any other
                // value, including null, waits 11000 ms.
                val interceptTime = when {
                    it.gameType == "2" -> 1500L
                    it.gameType == "1" -> 6600L
                    else -> 11000L
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    // The layout may have been detached during the delay, so the message is
                    // dropped in that case.
                    if (isAttachedToWindow) {
                        adapter.add(it)
                        // The user's own messages scroll with smoothScrollToBottom and messages
                        // from others with keepSmoothScrollToBottom; a null sender counts as
                        // someone else.
                        if (it.sender?.memberId == Util.self().id) {
                            ViewUtil.smoothScrollToBottom(binding.chat)
                        } else {
                            ViewUtil.keepSmoothScrollToBottom(binding.chat)
                        }
                    }
                }, interceptTime)
            } else {
                adapter.add(it)
                if (it.sender?.memberId == Util.self().id) {
                    ViewUtil.smoothScrollToBottom(binding.chat)
                } else {
                    ViewUtil.keepSmoothScrollToBottom(binding.chat)
                }
            }
        }
    }

    /**
     * Holds at most maxMessageCount messages in arrival order and uses view type 2 for reward tips
     * and 1 for everything else.
     */
    class GameChatAdapter : BaseAdapter() {

        private val dataList = mutableListOf<LiveMessage>()
        private val maxMessageCount = 100

        fun clear() {
            // The count is read before clearing so the removal notice covers the old size.
            val count = itemCount
            dataList.clear()
            notifyItemRangeRemoved(0, count)
        }

        fun add(data: LiveMessage) {
            // Messages of any other type are dropped silently, so every stored item is a text or a
            // reward message.
            if (data !is LiveTextMessage && data !is LiveGameRewardMessage) return
            dataList.add(data)
            val position = dataList.size - 1
            notifyItemInserted(position)

            // Example: with 100 stored, the new item is inserted at index 100, then index 0 is
            // removed, leaving 100.
            if (dataList.size > maxMessageCount) {
                dataList.removeAt(0)
                notifyItemRemoved(0)
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 2) {
                GameChatTipViewHolder(parent, callback)
            } else {
                GameChatTextViewHolder(parent, callback)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (dataList[position] is LiveGameRewardMessage) {
                2
            } else {
                1
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GameChatTextViewHolder) {
                holder.bind(dataList[position])
            } else if (holder is GameChatTipViewHolder) {
                // This cast holds because view type 2 is only returned for LiveGameRewardMessage.
                holder.bind(dataList[position] as LiveGameRewardMessage)
            }
        }
    }

    companion object {
        /**
         * These three Y values are shared by all instances and keep their last known values
         * between calls.
         */
        private var gameEggY: Float = 0f
        private var gameWkY: Float = 0f
        private var gameZpY: Float = 0f
        val chatHeight: MutableLiveData<Int> = MutableLiveData()

        /**
         * 更新三个游戏区域的Y坐标，并计算最终的聊天区域高度
         */
        fun updateGameY(eggY: Float?, wkY: Float?, zpY: Float?) {
            // A null argument keeps that area's previous Y, so callers can update one area at a
            // time.
            eggY?.let {
                gameEggY = it
            }
            wkY?.let {
                gameWkY = it
            }
            zpY?.let {
                gameZpY = it
            }
            val maxGameY = max(gameEggY, max(gameWkY, gameZpY))
            // Example: screen height 2000, largest Y 1200, 126dp = 378px, status bar 80 gives 342;
            // toInt then drops any fraction.
            val finalChatHeight = Util.screenHeight - maxGameY - Util.dpToPx(126) - ViewUtil.statusBarHeight

            Util.log("updateGameY: eggY=$eggY, wkY=$wkY, zpY=$zpY   finalChatHeight:$finalChatHeight")
            // postValue lets this run off the main thread; observers receive the value on the main
            // thread.
            chatHeight.postValue(finalChatHeight.toInt())
        }
    }
}
