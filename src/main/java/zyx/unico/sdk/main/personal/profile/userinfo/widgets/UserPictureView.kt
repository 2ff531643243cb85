/*
 * Shows one profile media item, either a picture or a video, inside a page. bindPicture waits
 * until the measuring view has been laid out, sizes the image from that box, then loads it with
 * Glide, showing a smaller request first. bindVideo plays the URL in a player it is handed, moves
 * that player under its own video container, and wires its taps to pause and resume. A status
 * listener keeps the play overlay in step with the player.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import zyx.unico.sdk.R
import zyx.unico.sdk.bean.personal.UserInfoPhoto
import zyx.unico.sdk.databinding.ViewUserPictureBinding
import zyx.unico.sdk.tools.OSSImageUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.widgets.videoview.AppVideoView
import zyx.unico.sdk.widgets.videoview.IMediaPlayer

class UserPictureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    internal val binding = ViewUserPictureBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created once per view, so every bindVideo call registers this same listener object. The
     * overlay is hidden only while rendering has started or playback has resumed; any other status
     * shows it again.
     */
    private val videoListener by lazy {
        object : AppVideoView.OnPlayStatusChangedListener {
            override fun onStatus(status: IMediaPlayer.PlayStatus) {
                when(status) {
                    IMediaPlayer.PlayStatus.ON_RENDERING_START, IMediaPlayer.PlayStatus.ON_RESUME -> {
                        binding.itemPlayToResume.visibility = View.GONE
                    }
                    else -> binding.itemPlayToResume.visibility = View.VISIBLE
                }
            }
        }
    }

    fun bindVideo(data: UserInfoPhoto, videoView: AppVideoView) {
        binding.itemVideo.visibility = View.VISIBLE
        binding.itemImage.visibility = View.GONE
        videoView.play(data.infoUrl)
        videoView.addOnPlayStatusChangedListener(videoListener)
        // Tapping the video only pauses, and tapping the overlay only resumes, so neither tap
        // toggles the player back.
        ViewUtil.setOnClickCallback(binding.itemVideo) {
            if(videoView.isPlaying) {
                pauseVideo(videoView)
            }
        }
        ViewUtil.setOnClickCallback(binding.itemPlayToResume) {
            if(!videoView.isPlaying) {
                resumeVideo(videoView)
            }
        }
        // A view can have only one parent, and addView throws if it already has one. This detaches
        // the player from whatever page held it before.
        videoView.parent.let { it as? ViewGroup }?.removeView(videoView)
        binding.itemVideo.addView(videoView)
    }

    fun bindPicture(data: UserInfoPhoto) {
        val fullWidth = Util.screenWidth
        // The frame keeps a 360:420 ratio of the screen width; with a 1080 px screen it is 1080 ×
        // 1260.
        val fullHeight = (Util.screenWidth / 360.0f * 420).toInt()
        binding.itemImage.visibility = View.VISIBLE
        binding.itemVideo.visibility = View.GONE
        binding.itemPlayToResume.visibility = View.GONE
        // Clears any resume click left over from an earlier video bind on this view.
        binding.itemPlayToResume.setOnClickListener(null)
        // Posted so the measuring view has its laid-out width and height before they are read.
        binding.itemImageCalcSize.post {
            // Skips sizing and loading once the host activity is destroyed.
            if(ViewUtil.getActivity(this)?.isDestroyed == true) return@post
            // Example: a 600 × 1000 box has ratio 0.6, and the frame's 0.857 is larger, so the
            // image takes the box height 1000 and a width of 1080 × 1000 / 1260 = 857.
            val boxIsWider = fullWidth / fullHeight.toFloat() > binding.itemImageCalcSize.width / binding.itemImageCalcSize.height.toFloat()
            if (boxIsWider) {
                binding.itemImage.layoutParams.height = binding.itemImageCalcSize.height
                binding.itemImage.layoutParams.width = (fullWidth * binding.itemImageCalcSize.height / fullHeight.toFloat()).toInt()
            }
            else {
                binding.itemImage.layoutParams.width = binding.itemImageCalcSize.width
                binding.itemImage.layoutParams.height = (fullHeight * binding.itemImageCalcSize.width / fullWidth.toFloat()).toInt()
            }

            //加载图片
            val outputWidth = binding.itemImage.layoutParams.width
            val outputHeight = binding.itemImage.layoutParams.height
            val scale = outputHeight / outputWidth.toFloat()
            // Caps the requested width at the screen width and keeps the aspect ratio for the
            // height.
            val realWidth = if(outputWidth > Util.screenWidth) Util.screenWidth else outputWidth
            val realHeight = (realWidth * scale).toInt()
            val url = OSSImageUtil.thumbnail(data.infoUrl, realWidth, realHeight, 100)//加载好点的大图
            // The placeholder request asks for half the width and height of the main request.
            val thumbnail = data.infoUrl + "?iopcmd=convert&dst=webp&Q=" + 50 + "|" + "iopcmd=thumbnail&type=8&width=" + (realWidth / 2) + "&height=" + (realHeight / 2)//缩略图
            Glide.with(binding.itemImage).load(url).placeholder(R.drawable.chat_image_message_placeholder).thumbnail(Glide.with(binding.itemImage).load(thumbnail)).into(binding.itemImage)
        }
    }

    /**
     * Player exceptions are caught by Util.tryCatchInvoke, so a tap on a player in a bad state
     * does not crash.
     */
    internal fun resumeVideo(videoView: AppVideoView) {
        Util.tryCatchInvoke { videoView.resume() }
    }

    internal fun pauseVideo(videoView: AppVideoView) {
        Util.tryCatchInvoke { videoView.pause() }
    }
}
