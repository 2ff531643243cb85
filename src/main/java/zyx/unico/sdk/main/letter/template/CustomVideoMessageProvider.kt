/*
 * Renders custom video messages in a chat list, opens a video viewer when one is tapped, and
 * supplies the conversation-list summary text. newView inflates the binding and stores a
 * ViewHolder in the root's tag, and bindView reads that holder back, so newView must run before
 * bindView for the same view. Thumbnails load asynchronously, and the holder's messageId discards
 * results that arrive after the view was rebound to another message.
 */
package zyx.unico.sdk.main.letter.template

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import io.rong.imkit.model.ProviderTag
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.model.Message
import java.text.DecimalFormat
import kotlin.math.min
import zyx.unico.sdk.basic.LoadImage
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.databinding.ItemVideoMsgBinding
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.letter.panel.ConversationKeyboardViewModel
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.blur.BlurEngine
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

@ProviderTag(messageContent = CustomVideoMessage::class, showSummaryWithName = true)
class CustomVideoMessageProvider : IContainerItemProvider.MessageProvider<CustomVideoMessage>() {

    /**
     * Returns the keyboard ViewModel scoped to the hosting activity, so it is the one shared with
     * the panel; it returns null when the context is not a FragmentActivity.
     */
    private fun viewModel(context: Context): ConversationKeyboardViewModel? =
        if (context is FragmentActivity) ViewModelProvider(context).get(ConversationKeyboardViewModel::class.java) else null

    /**
     * The ViewHolder is kept in the root's tag so bindView can reach the binding without looking
     * views up again.
     */
    override fun newView(context: Context, group: ViewGroup): View {
        val binding = ItemVideoMsgBinding.inflate(LayoutInflater.from(context), group, false)
        binding.root.tag = ViewHolder(binding)
        return binding.root
    }

    /**
     * Sizes the thumbnail, sets the price or reward label by message direction, then loads the
     * image and picks between the play and unlock icons.
     */
    override fun bindView(view: View, position: Int, content: CustomVideoMessage, message: UIMessage) {
        val holder = view.tag as ViewHolder
        // The scale keeps the aspect ratio and fits within both bounds, enlarging small videos
        // too. With bounds of 116×206 px, a 1080×1920 video gives rate ≈0.1073 and a 115×206
        // thumbnail, while a 50×50 video gives rate 2.32 and 116×116.
        val rate = min(IMG_MAX_WIDTH.toFloat() / content.width, IMG_MAX_HEIGHT.toFloat() / content.height)
        val width = (content.width * rate).toInt()
        val height = (content.height * rate).toInt()
        // Every direction other than SEND is treated as incoming.
        val isLeft = message.messageDirection != Message.MessageDirection.SEND
        if (isLeft) {
            holder.binding.contentLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // The price is shown with two decimals, so 1.5 becomes "1.50", and the label is hidden
            // unless the price is positive.
            val price = DecimalFormat("0.00").format(content.messagePrice)
            holder.binding.rcMessagePriceTv.text = "+" + price + "魅力"
            holder.binding.rcMessagePriceTv.visibility = if (content.messagePrice > 0) View.VISIBLE else View.GONE
        } else {
            holder.binding.contentLayout.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            val replyAwardMessage = content.replyAwardMessage
            // Sent messages show the reply-award text only when it is non-empty and the current
            // user's gender value equals 2.
            holder.binding.rcMessagePriceTv.visibility = if (!replyAwardMessage.isNullOrEmpty() && Util.self().gender == 2) View.VISIBLE else View.GONE
            holder.binding.rcMessagePriceTv.text = content.replyAwardMessage
        }
        val thumb = holder.binding.videoThumb
        val vParams = thumb.layoutParams as ConstraintLayout.LayoutParams
        vParams.width = width
        vParams.height = height
        thumb.layoutParams = vParams
        val messageId = message.messageId
        // Records the latest bound message so that late callbacks for an earlier message are
        // ignored.
        holder.messageId = messageId
        LoadImage.with(thumb).from(content.url).asBitmap { bitmap ->
            if (holder.messageId == messageId) {
                // Sent messages and type-0 messages get the plain bitmap; the play icon appears
                // only for type 0, and any other type shows the unlock button.
                if (!isLeft || content.type == 0) {
                    thumb.setImageBitmap(bitmap)
                    if (content.type == 0) {
                        holder.binding.play.visibility = View.VISIBLE
                        holder.binding.unLockButton.visibility = View.GONE
                    } else {
                        holder.binding.play.visibility = View.GONE
                        holder.binding.unLockButton.visibility = View.VISIBLE
                    }
                } else {
                    // Received locked video: show a blurred thumbnail
                    bitmap?.let {
                        val engine = BlurEngine.createEngine(view.context, 1)
                        engine.allocationResource(it.width, it.height, 8)
                        // The engine's resources are released inside the callback, once blurring
                        // has finished.
                        engine.blurBitmapAsync(it, 16f) { bmp ->
                            engine.releaseAllResources()
                            // The check is repeated inside post because the view may be rebound
                            // between the blur finishing and the posted block running.
                            if (holder.messageId == messageId) {
                                thumb.post {
                                    if (holder.messageId == messageId) {
                                        thumb.setImageBitmap(bmp)
                                    }
                                }
                            }
                        }
                    }
                    holder.binding.play.visibility = View.GONE
                    holder.binding.unLockButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The summary is the same fixed text for every message, whatever its content.
     */
    override fun getContentSummary(data: CustomVideoMessage?): Spannable {
        return SpannableString("[视频]")
    }

    /**
     * Tapping does anything only inside ConversationActivity, and it closes the emoji panel before
     * the viewer opens.
     */
    override fun onItemClick(view: View, position: Int, content: CustomVideoMessage, message: UIMessage) {
        val activity = ViewUtil.getFragmentActivity(view)
        if (activity is ConversationActivity) {
            val keyboardViewModel = viewModel(view.context)
            keyboardViewModel?.updateEmojiPanel(false)
            if (content.type == 1) {
                val data = HashMap<String, String>()
                data["id"] = Util.self().id.toString()
                DataRangerHelper.analytics("privateChatClickVideo", data)
            }
            // The viewer's flag is true only for incoming messages whose type is not 0.
            val show = !(message.messageDirection == Message.MessageDirection.SEND || content.type == 0)
            // The name is built from the view's toString so that it differs between views; it is
            // cleared 400 ms after the viewer's callback fires.
            view.transitionName = "transition$view"
            VideoViewerActivity.to(findTargetActivity(view.context) as PureBaseActivity, view, content.url, content.width, content.height, show, content.contentId) { _, _, _, _ ->
                view.postDelayed({ view.transitionName = null }, 400)
            }
        }
    }

    /**
     * Holds the binding created in newView plus the id of the message bound last.
     */
    class ViewHolder(val binding: ItemVideoMsgBinding) {
        /** The message bound last; a load for an earlier one is dropped. */
        var messageId = 0
    }

    /**
     * Walks down the ContextWrapper chain through baseContext and returns the first Activity
     * found, or null when the chain ends without one.
     */
    fun findTargetActivity(context: Context): Activity? {
        var result: Context? = context
        var activity: Activity? = null
        while (result is ContextWrapper) {
            if (result is Activity) {
                activity = result
                break
            }
            result = result.baseContext
        }
        return activity
    }

    companion object {
        /**
         * These pixel bounds are computed once, when the companion is first used.
         */
        private val IMG_MAX_WIDTH = Util.dpToPx(116)
        private val IMG_MAX_HEIGHT = Util.dpToPx(206)
    }
}
