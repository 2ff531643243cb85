/*
 * Shows a full-width dialog pinned to the bottom that lists the available games in a four-column
 * grid and opens the one chosen. On show it asks GameController to load games for sourceType and
 * observes its LiveData. Each emission refills the adapter and installs the click listener again.
 * dismiss removes the observer, because observeForever is not tied to a lifecycle and would
 * otherwise keep getting updates and keep the dialog referenced. Clicks are routed by gameType:
 * types 1, 2 and 5 start GameCenterActivity with that type, 3 and 4 first run a cooling check, and
 * 6 opens the letter dialog.
 */
package zyx.unico.sdk.main.game

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import zyx.unico.sdk.R
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.game.GameMainBean
import zyx.unico.sdk.databinding.GameMainDialogBinding
import zyx.unico.sdk.main.game.fist.GuessFistDialog
import zyx.unico.sdk.main.game.gamecenter.GameCenterActivity
import zyx.unico.sdk.main.game.number.NumberDialog
import zyx.unico.sdk.main.letter.LetterCallBoyDialog

class GameMainDialog(context: Context, private val sourceType: Int, private val targetId: Int) : AppCompatDialog(context, 0) {
    private val binding = GameMainDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * Although it is lazy, init reads it, so it is created during construction.
     */
    private val adapter by lazy { GameMainAdapter() }

    private val gameMainBeanLiveDataObserver = Observer<List<GameMainBean>> { list ->
        adapter.set(list)
        // Sets the same handler again on each emission, replacing the previous one.
        initClick()
    }

    /**
     * Window and layout setup happens once here, while loading the data waits for show.
     */
    init {
        setWindowAttributes()
        setContentView(binding.root)
        setCancelable(true)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
    }

    private fun setWindowAttributes() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Clears the decor view's padding so the content can span the full width.
            decorView.setPadding(0, 0, 0, 0)
            val attributes = attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.attributes = attributes
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            // Leaves the content behind the dialog undimmed.
            setDimAmount(0f)
        }
    }

    override fun show() {
        super.show()
        // Starts a load on every show. observeForever then delivers the current LiveData value at
        // once if there is one, so a list from an earlier load can appear before the new one
        // arrives.
        GameController.gamesList(sourceType)
        GameController.getGameMainBeanLiveData().observeForever(gameMainBeanLiveDataObserver)
    }

    private fun initClick() {
        adapter.setListener { action, data ->
            if (action == "GAME_MAIN_ITEM_CLICK") {
                // Assumes this action always carries a GameMainBean, as GameMainViewHolder sends.
                val gameMainBean = data as GameMainBean
                when (gameMainBean.gameType) {
                    1 -> {
                        GameCenterActivity.start(context, sourceType, targetId, 1)
                        dismiss()
                    }

                    2 -> {
                        GameCenterActivity.start(context, sourceType, targetId, 2)
                        dismiss()
                    }

                    3 -> {//猜拳
                        // This dialog closes at once without waiting for the reply, and the game
                        // dialog opens later only from onSuccess, using this dialog's context.
                        getApi2().getGameIsCooling(gameMainBean.gameType, object : ApiRespListener<Any>(){
                            override fun onSuccess(t: Any?) {
                                GuessFistDialog(context, sourceType, targetId).show()
                            }
                        })
                        dismiss()
                    }

                    4 -> {//猜数字
                        getApi2().getGameIsCooling(gameMainBean.gameType, object : ApiRespListener<Any>(){
                            override fun onSuccess(t: Any?) {
                                NumberDialog(context, sourceType, targetId).show()
                            }
                        })
                        dismiss()
                    }

                    5 -> {
                        GameCenterActivity.start(context, sourceType, targetId, 5)
                        dismiss()
                    }

                    6 -> {//情书
                       // With no gift list the click returns early and the dialog stays open.
                       val giftList = gameMainBean.gift ?: return@setListener
                       LetterCallBoyDialog(context, targetId, giftList).show()
                        dismiss()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun dismiss() {
        // Detaches the forever observer so later loads no longer refill or hold this dialog.
        GameController.getGameMainBeanLiveData().removeObserver(gameMainBeanLiveDataObserver)
        super.dismiss()
    }
}
