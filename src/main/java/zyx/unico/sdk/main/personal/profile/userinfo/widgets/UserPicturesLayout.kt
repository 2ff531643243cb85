/*
 * Pages through a user's top photos and videos in a ViewPager with an attached indicator. All
 * video pages get one shared AppVideoView, which is created on first need and kept in a field.
 * That player resumes only while page 0 is selected or the host resumes on page 0, and pauses on
 * other pages or host pause. When this layout leaves the window, it stops observing the lifecycle
 * and releases the player.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import zyx.unico.sdk.bean.personal.UserInfo
import zyx.unico.sdk.bean.personal.UserInfoPhoto
import zyx.unico.sdk.databinding.LayoutUserPicturesBinding
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.widgets.videoview.AppVideoView

class UserPicturesLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    private var hasInit = false
    val binding = LayoutUserPicturesBinding.inflate(LayoutInflater.from(context), this)
    private val views = HashSet<UserPictureView>()

    fun bind(data: UserInfo) {
        // Later calls are ignored, even with different data.
        if(hasInit) return

        hasInit = true

        binding.imageViewPager.adapter = PicturesPagerAdapter(data.infoTopPhoto)
        binding.indicator.set(data.infoTopPhoto.size)
        binding.indicator.attach(binding.imageViewPager)
        binding.imageViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Resumes on page 0 whatever that page holds; every other page pauses the shared
                // player.
                if(position == 0) resumeVideo() else pauseVideo()
            }
        })
    }

    inner class PicturesPagerAdapter(private val dataList: List<UserInfoPhoto>) : PagerAdapter() {
        override fun getCount(): Int {
            return dataList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = UserPictureView(container.context)
            val data = dataList.get(position)
            // Type 1 is shown as a video; every other type is shown as a picture.
            if(data.infoType == 1) {
                view.bindVideo(data, provideVideoView())
            }
            else {
                view.bindPicture(data)
            }
            container.addView(view)
            views.add(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as UserPictureView)
            views.remove(item)
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            // Matches by identity, since instantiateItem returns the page view itself.
            return view === item
        }
    }

    private var videoView: AppVideoView? = null

    private fun provideVideoView() : AppVideoView {
        // Reuses the cached player, so several video pages would pass the same instance, each
        // moving it under itself. A new player is built on the application context.
        return videoView ?: AppVideoView(
            Util.appContext, null, 0
        ).apply {
            // Auto-release is off because the player is released explicitly in
            // onDetachedFromWindow.
            this.setAutoRelease(false)
            this.setMute(true)
            this.setLooping(true)
            this.enableBackgroundPlay(true)
            this@UserPicturesLayout.videoView = this
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observes the lifecycle only while attached, so resume and pause follow the host.
        ViewUtil.getLifecycleOwner(this)?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewUtil.getLifecycleOwner(this)?.lifecycle?.removeObserver(lifecycleObserver)
        Util.tryCatchInvoke {
            (videoView?.parent as? ViewGroup)?.removeView(videoView)
            videoView?.release()
            // Cleared so a later page creation builds a fresh player instead of a released one.
            videoView = null
        }
    }

    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            // As on a page change, only page 0 plays.
            if (binding.imageViewPager.currentItem == 0) resumeVideo()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            pauseVideo()
        }
    }

    private fun resumeVideo() {
        Util.tryCatchInvoke { videoView?.resume() }
    }

    private fun pauseVideo() {
        Util.tryCatchInvoke { videoView?.pause() }
    }
}
