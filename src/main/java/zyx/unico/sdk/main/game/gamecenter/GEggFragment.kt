/*
 * Runs the egg-smashing draw game screen, driven by the shared EggController. Button labels and
 * ids come from gameInfoLiveData; a click disables every button, shows that button's loader and
 * calls eggDraw. A result from eggResultInfoLiveData starts the animated egg, then timed messages
 * on animHandler play the sound, show the rewards and finally restore the static egg and re-enable
 * the buttons. The buttons are also re-enabled if drawSucceeded reports false.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.basic.adapters.Collections.add
import zyx.unico.sdk.bean.ZpResultInfo
import zyx.unico.sdk.bean.game.GameInfo
import zyx.unico.sdk.databinding.FragmentGameEggBinding
import zyx.unico.sdk.main.game.egg.EggController
import zyx.unico.sdk.main.game.egg.EggMoreFragment
import zyx.unico.sdk.main.game.egg.widgets.EggButtonView
import zyx.unico.sdk.tools.SoundPoolUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.widgets.webp.WebpDrawableImageViewTarget

class GEggFragment : PureBaseFragment() {
    companion object {
        fun newInstance(sourceType: Int, targetId: Int) =
            GEggFragment().apply {
                arguments = Bundle().apply {
                    putInt("sourceType", sourceType)
                    putInt("targetId", targetId)
                }
            }
    }

    /**
     * Both values are read once, on first use. They depend on the arguments Bundle that
     * newInstance sets, and fall back to 0 when a key is absent.
     */
    private val sourceType: Int by lazy { arguments?.getInt("sourceType", 0)!! }
    private val targetId: Int by lazy { arguments?.getInt("targetId", 0)!! }

    private var innerBinding: FragmentGameEggBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Handler code uses innerBinding with safe
     * calls because it can run outside that window.
     */
    private val binding get() = innerBinding!!

    private var gameInfo: GameInfo? = null
    private var zpResultInfo: ZpResultInfo? = null
    private var requestingId: Int? = null
    private var isAnimating: Boolean? = null

    private var animIconTarget: WebpDrawableImageViewTarget? = null
    private val webpUrl: String = "https://static.cdn.example/zajindan0315.webp"

    private var animWhat = 1111
    private var oggWhat = 1112
    private var resultWhat = 1113

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses an existing binding rather than inflating again.
        innerBinding = innerBinding ?: FragmentGameEggBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List order matters: position 0, 1 and 2 line up with gameInfo.buttonList indices in the
        // observer below.
        buttonViews = buttonViews.add(binding.button1).add(binding.button2).add(binding.button3)
        // Touch the object so the sound pool gets initialized
        SoundPoolUtil.toString()
        initWebp()

        EggController.eggInfo()

        // Each button takes the buttonList entry at its own index, so the list needs at least
        // three entries. The entry id stored as the tag is what later clicks send to eggDraw.
        EggController.gameInfoLiveData.observe(viewLifecycleOwner) {
            gameInfo = it
            buttonViews.forEach { button ->
                val index = buttonViews.indexOf(button)
                button.setUIData(it.buttonList[index].text, it.buttonList[index].subText)
                button.tag = it.buttonList[index].id
            }
        }

        // Timeline after a result: the sound plays at 650 ms (queued by webpStart), rewards appear
        // at 1200 ms, and at 2000 ms the animation ends and the buttons are re-enabled.
        EggController.eggResultInfoLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                zpResultInfo = it
                requestingId = null
                isAnimating = true
                binding.loading1.visibility = if (binding.button1.tag == it) View.VISIBLE else View.GONE
                binding.loading2.visibility = if (binding.button2.tag == it) View.VISIBLE else View.GONE
                binding.loading3.visibility = if (binding.button3.tag == it) View.VISIBLE else View.GONE
                webpStart()
                animHandler.sendEmptyMessageDelayed(resultWhat, 1200)
                animHandler.sendEmptyMessageDelayed(animWhat, 2000)
            }
        }

        // Shows the loader only on the button whose tag equals the requesting id; a null id hides
        // all three.
        EggController.requesting.observe(viewLifecycleOwner) {
            requestingId = it
            binding.loading1.visibility = if (binding.button1.tag == it) View.VISIBLE else View.GONE
            binding.loading2.visibility = if (binding.button2.tag == it) View.VISIBLE else View.GONE
            binding.loading3.visibility = if (binding.button3.tag == it) View.VISIBLE else View.GONE
        }

        // Only an explicit false re-enables the buttons. On true they stay disabled until the
        // animWhat message at the end of the animation.
        EggController.drawSucceeded.observe(viewLifecycleOwner) {
            if (it != null) {
                if (!it) {
                    updateEnabled(true)
                }
            }
        }

        binding.moreView.setOnClickCallback {
            EggMoreFragment(gameInfo?.activityRuleUrl)
                .show(it.getFragmentActivity()?.supportFragmentManager)
        }

        buttonViews.forEach { button ->
            button.setOnClickCallback {
                gameInfo ?: return@setOnClickCallback
                // All buttons stay disabled until either a false drawSucceeded or the end of the
                // animation.
                updateEnabled(false)
                // The loader chosen below assumes ids 1, 2 and 3. Any other id still sends the
                // draw but shows no loader.
                requestingId = it.tag as Int
                when (it.tag as Int) {
                    1 -> binding.loading1.visibility = View.VISIBLE
                    2 -> binding.loading2.visibility = View.VISIBLE
                    3 -> binding.loading3.visibility = View.VISIBLE
                }
                EggController.eggDraw(it.tag as Int, sourceType, targetId)
            }
        }

        // Posted so tipText has been laid out and its y is real. For example, a y of 400 px
        // becomes 400 plus 10 dp in pixels.
        binding.tipText.post {
            GameChatLayout.updateGameY(innerBinding?.tipText?.y?.plus(Util.dpToPx(10)), null, null)
        }
    }

    private var buttonViews: List<EggButtonView> = mutableListOf()

    private fun updateEnabled(isEnabled: Boolean) {
        buttonViews.forEach {
            it.isEnabled = isEnabled
        }
    }

    /**
     * Loads the animated WebP into eggViewAnim, with the static egg icon as placeholder and on
     * error. It is called again on every result so the animation restarts.
     */
    private fun initWebp() {
        animIconTarget = WebpDrawableImageViewTarget(binding.eggViewAnim, 1)
        Glide.with(binding.eggViewAnim)
            .load(webpUrl)
            .apply(RequestOptions()
                .placeholder(R.mipmap.egg_icon)
                .error(R.mipmap.egg_icon))
            .into(animIconTarget!!)
        animIconTarget?.dispose()
    }

    /**
     * Swaps the static egg for the animated view. INVISIBLE keeps the static egg's layout space.
     */
    private fun webpStart() {
        binding.eggView.visibility = View.INVISIBLE
        initWebp()
        binding.eggViewAnim.visibility = View.VISIBLE
        animHandler.sendEmptyMessageDelayed(oggWhat, 650)
    }

   /**
    * Bound to the looper of the thread that constructs the fragment, so that thread must have one.
    * Each branch first removes any other pending copies of its own message.
    */
   private val animHandler: Handler = object: Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            when {
                resultWhat == msg.what -> {
                    removeMessages(resultWhat)
                    innerBinding?.layRewardResult
                        ?.display(zpResultInfo?.giftList ?: emptyList())
                }
                oggWhat == msg.what -> {
                    removeMessages(oggWhat)
                    SoundPoolUtil.play(SoundPoolUtil.SoundName.EGG)
                }
                animWhat == msg.what -> {
                    removeMessages(animWhat)
                    isAnimating = false
                    animIconTarget?.dispose()
                    innerBinding?.eggViewAnim?.visibility = View.GONE
                    innerBinding?.eggView?.visibility = View.VISIBLE
                    updateEnabled(true)
                }
            }
        }
    }

    /**
     * Pending messages are removed so none touches views after this point. buttonViews is reset so
     * the next onViewCreated adds three fresh buttons instead of appending to the old ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animHandler.removeMessages(animWhat)
        animHandler.removeMessages(oggWhat)
        animHandler.removeMessages(resultWhat)
        animIconTarget?.dispose()
        buttonViews = mutableListOf()
        innerBinding = null
    }
}
