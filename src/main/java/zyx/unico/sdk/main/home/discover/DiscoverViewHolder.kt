/*
 * Binds one discover-feed item, a VideoExploreInfo, into a paged row: avatar, nickname, online
 * dot, follow button and a video thumbnail. Taps on avatar, call, chat-up and follow open the
 * profile, show the call dialog, send a chat-up request or go to the holder's callback. One
 * AppVideoView held in the companion is shared by every holder, so at most one row plays at a
 * time. playVideo gets a fresh view from provideVideoView, which releases and detaches the old
 * one. bind must run first, since playVideo reads item and the loaded cover bitmap.
 */
package zyx.unico.sdk.main.home.discover

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.adapters.paging2.PagedListViewHolder
import zyx.unico.sdk.basic.adapters.paging2.PagedViewHolderProvider
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.ApiService2
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.VideoExploreInfo
import zyx.unico.sdk.bean.personal.UserInfo
import zyx.unico.sdk.databinding.ItemDiscoverBinding
import zyx.unico.sdk.main.home.HomeController
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.main.t1v1.T1v1Controller
import zyx.unico.sdk.main.t1v1.T1v1Helper
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.WebVideoThumbLoader
import zyx.unico.sdk.widgets.dialog.loading.LoadingDialog
import zyx.unico.sdk.widgets.videoview.AppVideoView

class DiscoverViewHolder(
    parent: ViewGroup,
    val binding: ItemDiscoverBinding = ItemDiscoverBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : PagedListViewHolder(binding.root) {

    /**
     * Each call returns a new holder whose binding is inflated into parent without being attached
     * to it.
     */
    class Provider : PagedViewHolderProvider {
        override fun provide(parent: ViewGroup): DiscoverViewHolder {
            return DiscoverViewHolder(parent)
        }
    }

    companion object {
        /**
         * Set by provideVideoView and cleared by releaseVideoView, so a row owns playback only
         * while this view's parent is that row's videoLayout.
         */
        var videoView: AppVideoView? = null

        /**
         * Not cleared by releaseVideoView, so bind may still match this URL after the view is
         * gone; the resume icon then shows, because isPlaying on a null view is not true.
         */
        private var playingUrl: String? = null

        fun releaseVideoView() {
            (videoView?.parent as ViewGroup?)
                ?.removeView(videoView)

            videoView?.visibility = View.INVISIBLE
            videoView?.release()

            (videoView?.tag as? ImageView)?.let {
                it.visibility = View.VISIBLE
                it.alpha = 1f
            }

            // With the field null, the next provideVideoView has nothing to release or detach.
            videoView = null
        }

        private fun requestChatUp(
            data: VideoExploreInfo?,
            context: Context?,
            service: ApiService2,
            memberId: Int?
        ) {

            // Returning before the dialog is built means a null context or memberId leaves no
            // loading dialog open and sends no request.
            val context = context ?: return
            val memberId = memberId ?: return

            val dialog = LoadingDialog.Builder(context)
                .create()
            dialog.show()

            service.chatUp(memberId, object : ApiRespListener<Any>() {
                override fun onSuccess(t: Any?) {
                    dialog.dismiss()

                    DataRangerHelper.analytics("chatup")

                    // The broadcast carries memberId so any receiver registered for this action
                    // knows which member was chatted up.
                    LocalBroadcastManager.getInstance(Util.appContext)
                        .sendBroadcast(
                            Intent("actionChatupHomeRefresh")
                                .putExtra("memberId", memberId)
                        )

                    Util.showToast("聊天成功")

                    // The chat opens with data's own memberId and nickName, which are null when
                    // data is null, even though the memberId argument was not.
                    ConversationActivity.startPrivateChat(
                        context,
                        data?.memberId,
                        data?.nickName
                    )
                }

                override fun onFailure(t: Throwable) {
                    // The dialog is dismissed on both success and failure before anything else
                    // runs.
                    dialog.dismiss()

                    super.onFailure(t)
                }
            })
        }
    }

    init {
        ViewUtil.setOnClickCallback(binding.avatar) {
            DataRangerHelper.analytics("discoverAvatar", mutableMapOf<String, String>().apply {
                put("id", Util.self().id.toString())
            })

            // The analytics event is sent even when the tag is not a VideoExploreInfo, for example
            // before bind has run; the tap then stops here.
            val data = itemView.tag as? VideoExploreInfo ?: return@setOnClickCallback
            UserInfoNewActivity.start(it.context, data.memberId)
        }
        ViewUtil.setOnClickCallback(binding.call) {
            DataRangerHelper.analytics("discover1v1", mutableMapOf<String, String>().apply {
                put("id", Util.self().id.toString())
            })

            val data = itemView.tag as? VideoExploreInfo ?: return@setOnClickCallback

            // The report code is 2 for call, 1 for chat-up and 3 for follow; a null videoId is
            // sent as 0, and the empty listener ignores the reply.
            getApi2().videoExploreReport(
                data.videoId ?: 0, 2,
                object : ApiRespListener<Any?>() {})

            T1v1Helper.showVVCallDialog(
                ViewUtil.getFragmentActivity(it),
                UserInfo.parseByVideoExploreInfo(data),
                HomeController.memberFreeVideoInformation.value?.freeMin ?: 0
            )
        }

        ViewUtil.setOnClickCallback(binding.chatup) {

            DataRangerHelper.analytics("discoverChatUp", mutableMapOf<String, String>().apply {
                put("id", Util.self().id.toString())
            })

            val data = itemView.tag as? VideoExploreInfo ?: return@setOnClickCallback
            getApi2().videoExploreReport(
                data.videoId ?: 0, 1,
                object : ApiRespListener<Any?>() {})

            boyChatUp(data)
        }

        ViewUtil.setOnClickCallback(binding.follow) {

            DataRangerHelper.analytics("discoverFollow", mutableMapOf<String, String>().apply {
                put("id", Util.self().id.toString())
            })

            val data = itemView.tag as? VideoExploreInfo ?: return@setOnClickCallback

            getApi2().videoExploreReport(
                data.videoId ?: 0,
                3, object : ApiRespListener<Any?>() {})

            // The follow button is not hidden here; bind hides it only once isFollowMember()
            // returns 1 for a rebound item.
            callback("funcFollow", data)
        }
    }


    /**
     * Cover for the bound item's video; it stays null until the thumbnail load for that URL
     * finishes.
     */
    private var bitmap: Bitmap? = null
    var item: VideoExploreInfo? = null
    override fun bind(data: Any?) {
        val data = data as VideoExploreInfo
        item = data

        itemView.tag = data
        // These extra tags let code that holds only the itemView read the video id and reach this
        // holder.
        itemView.setTag(R.id.discover_video_id, data.videoId)
        itemView.setTag(R.id.discover_item_holder, this)

        // Example: if playingUrl matches this item and the shared view is paused, the resume icon
        // shows; if the URL differs, it is hidden.
        if (playingUrl == data.videoUrl) {
            binding.itemPlayToResume.visibility = if (videoView?.isPlaying == true) View.GONE
            else View.VISIBLE
        } else {
            binding.itemPlayToResume.visibility = View.GONE
        }

        ViewUtil.loadThumbnails(
            binding.avatar,
            data.profilePicture, Util.dpToPx(46), transform = ViewUtil.transformCropCircle
        )

        // The load is asynchronous and the holder may be rebound before it finishes, so a bitmap
        // for any URL but the bound item's is dropped. The kept bitmap is later passed to play()
        // as the cover.
        WebVideoThumbLoader.load2(data.videoUrl.orEmpty()) { url, bmp ->
            if (url == item?.videoUrl) {
                bitmap = bmp
                binding.bg.setImageBitmap(bmp)
            }
        }

        binding.nickname.text = data.nickName
        // An onlineStatus of 0 hides the dot; any other value shows it.
        binding.online.visibility = if (data.onlineStatus == 0) View.GONE else View.VISIBLE
        binding.follow.visibility = if (data.isFollowMember() == 1) View.GONE else View.VISIBLE
    }

    /**
     * The shared view is rebuilt on every call, so playback starts from the beginning rather than
     * resuming.
     */
    fun playVideo() {
        val url = item?.videoUrl.orEmpty()

        val videoView = provideVideoView()
        binding.videoLayout.addView(videoView)

        // Clearing the player first detaches timeView from whatever player it held before the new
        // one is set.
        binding.timeView.player = null
        binding.timeView.player = videoView.mediaPlayer.player()

        binding.itemPlayToResume.visibility = View.GONE
        Util.log("Discover 播放Video [${binding.videoLayout.width}] $videoView $url")
        // bitmap is null when the thumbnail has not loaded yet.
        videoView.play(url, bitmap)
        playingUrl = url
        // Mute follows T1v1Controller.isBusy(), replacing the setMute(false) applied in
        // provideVideoView.
        videoView.setMute(T1v1Controller.isBusy())

        // The handler is set again on each play; before the first play, taps on itemVideo reach no
        // handler from this class.
        ViewUtil.setOnClickCallback(binding.itemVideo) {
            // The shared player is paused or resumed only while it plays in this holder.
            if (DiscoverViewHolder.videoView?.parent != binding.videoLayout) return@setOnClickCallback
            if (DiscoverViewHolder.videoView?.isPlaying == true) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Acts on the shared view whichever row holds it; only the itemVideo tap handler checks that
     * the view belongs to this row.
     */
    fun resumeVideo() {
        Util.tryCatchInvoke {
            Util.log("Discover 恢复Video $videoView")
            videoView?.resume()

            binding.itemPlayToResume.visibility = View.GONE
        }
    }

    fun pauseVideo() {
        Util.tryCatchInvoke {
            Util.log("Discover 暂停Video $videoView ${videoView?.parent}")
            videoView?.pause()

            binding.itemPlayToResume.visibility = View.VISIBLE
        }
    }

    private fun provideVideoView(): AppVideoView {

        // The old view is released and removed from its parent before the field is cleared, so no
        // detached player keeps running.
        videoView?.release()

        videoView?.let {
            Util.log("Discover 释放Video $videoView [${videoView?.parent}]")
        }

        (videoView?.parent as? ViewGroup)?.removeView(videoView)
        videoView = null

        // It is built with the application context, not the row's context, and is attached to a
        // row only by playVideo.
        val tempVideo = AppVideoView(Util.appContext)

        tempVideo.setAutoRelease(true)
        tempVideo.setMute(false)
        tempVideo.setLooping(true)
        tempVideo.enableBackgroundPlay(false)

        videoView = tempVideo

        Util.log("Discover 创建Video $videoView")
        return tempVideo
    }

    private fun boyChatUp(data: VideoExploreInfo?) {
        // The service comes from getApi2(itemView), whereas the click handlers report through
        // getApi2() with no argument.
        requestChatUp(
            data,
            itemView.context,
            getApi2(itemView),
            data?.memberId
        )
    }
}
