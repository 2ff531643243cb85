/*
 * Gathers view helpers in a companion object; most come as a plain function plus an extension that
 * forwards to it. Per-view state is kept in view tags: the last accepted click time, and a cached
 * lifecycle owner that a detach listener destroys and uncaches. observe() uses that owner so
 * LiveData observers are dropped when the view leaves its window. The image helpers hand requests
 * to Glide with an optional bitmap transformation, and the rest read the status bar height, find
 * the host activity, hide the keyboard or scroll a RecyclerView to its end.
 */
package zyx.unico.sdk.tools

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import zyx.unico.sdk.R

/**
 * View helpers: debounced clicks, image loading, inflation, lifecycles of views, the status bar.
 */
class ViewUtil {

    companion object {

        /** Clicks closer together than this on one view are dropped. */
        private const val CLICK_INTERVAL = 500L

        /** The top system window inset in px; the base activity posts it when insets arrive. */
        val systemWindowInsetsTop = MutableLiveData<Int>()

        /**
         * One shared CircleCrop to pass as the transform to load or loadThumbnails for round
         * images.
         */
        val transformCropCircle: Transformation<Bitmap> = CircleCrop()

        /**
         * Renames the getter on the JVM so it does not clash with getStatusBarHeight below, which
         * is what Java callers use.
         */
        @get:JvmName("statusBarHeight")
        val statusBarHeight: Int
            @SuppressLint("InternalInsetResource", "DiscouragedApi")
            get() {
                val resources = Util.appContext.resources
                // Looked up by name on every read; getIdentifier gives 0 when the platform has no
                // such dimen, and the height is then 0.
                val id = resources.getIdentifier("status_bar_height", "dimen", "android")
                return if (id > 0) resources.getDimensionPixelSize(id) else 0
            }

        fun getStatusBarHeight(): Int = statusBarHeight

        /** Runs listener on click, at most once per CLICK_INTERVAL. */
        fun setOnClickCallback(view: View, listener: (View) -> Unit) {
            view.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                // Null on the first click; the time lives in a tag on the view, not in the
                // listener.
                val last = it.getTag(R.id.view_util_last_click) as? Long
                // Measured from the last accepted click: clicks at 1000, 1300 and 1500 ms run, are
                // dropped (300 < 500) and run (500 >= 500).
                if (last == null || now - last >= CLICK_INTERVAL) {
                    it.setTag(R.id.view_util_last_click, now)
                    listener(it)
                }
            }
        }

        /**
         * The extension compiles to the same (View, Function1) signature as the function above, so
         * it needs its own JVM name; the other extension pairs here do the same.
         */
        @JvmName("setOnClickCallbackOf")
        fun View.setOnClickCallback(listener: (View) -> Unit) = setOnClickCallback(this, listener)

        /**
         * With attachToRoot false the parent only supplies layout params, and the caller adds the
         * view.
         */
        fun inflate(parent: ViewGroup, layoutId: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        @JvmName("inflateIn")
        fun ViewGroup.inflate(layoutId: Int): View = inflate(this, layoutId)

        fun load(view: ImageView, url: String?, transform: Transformation<Bitmap>? = null) {
            val request = Glide.with(view).load(url)
            (if (transform != null) request.transform(transform) else request).into(view)
        }

        @JvmName("loadInto")
        fun ImageView.load(url: String?, transform: Transformation<Bitmap>? = null) = load(this, url, transform)

        /** Loads src scaled down to width x height px. */
        fun loadThumbnails(view: ImageView, src: String?, width: Int, height: Int = width, transform: Transformation<Bitmap>? = null) {
            // override sets the decode size in px; height defaults to width, giving a square.
            val request = Glide.with(view).load(src).override(width, height)
            (if (transform != null) request.transform(transform) else request).into(view)
        }

        @JvmName("loadThumbnailsInto")
        fun ImageView.loadThumbnails(src: String?, width: Int, height: Int = width, transformation: Transformation<Bitmap>? = null) =
            loadThumbnails(this, src, width, height, transformation)

        fun getActivity(view: View): Activity? = Util.findTargetActivity(view.context)

        fun getFragmentActivity(view: View): FragmentActivity? = getActivity(view) as? FragmentActivity

        @JvmName("getFragmentActivityOf")
        fun View.getFragmentActivity(): FragmentActivity? = getFragmentActivity(this)

        /** The owner of the fragment or activity that shows the view. */
        fun getLifecycleOwner(view: View): LifecycleOwner? =
            ViewTreeLifecycleOwner.get(view) ?: getActivity(view) as? LifecycleOwner

        /**
         * A lifecycle that lasts while the view stays attached: resumed now, destroyed on the next
         * detach. Each attach gets a new one, so observers added on attach end on detach.
         */
        fun getViewLifecycleOwner(view: View): LifecycleOwner {
            (view.getTag(R.id.view_util_lifecycle_owner) as? LifecycleOwner)?.let { return it }
            // Starts RESUMED, so observers added to it receive values at once.
            val owner = AttachedLifecycleOwner()
            view.setTag(R.id.view_util_lifecycle_owner, owner)
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    // The listener removes itself, so it fires once and listeners do not pile up
                    // over attach cycles.
                    v.removeOnAttachStateChangeListener(this)
                    // Uncaches only if the tag still holds this owner, so the next call builds a
                    // new one.
                    if (v.getTag(R.id.view_util_lifecycle_owner) === owner) v.setTag(R.id.view_util_lifecycle_owner, null)
                    // DESTROYED makes LiveData remove every observer bound to this owner.
                    owner.registry.currentState = Lifecycle.State.DESTROYED
                }
            })
            return owner
        }

        fun <T> observe(liveData: LiveData<T>, view: View, observer: (T) -> Unit) {
            // Each call adds a new observer; two calls for one view deliver each value twice.
            liveData.observe(getViewLifecycleOwner(view), Observer { observer(it) })
        }

        @JvmName("observeWhileAttached")
        fun <T> LiveData<T>.observe(view: View, observer: (T) -> Unit) = observe(this, view, observer)

        fun closeKeyBoard(activity: Activity) {
            // Falls back to the decor view when nothing has focus, so a window token is still
            // passed.
            val view = activity.currentFocus ?: activity.window.decorView
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun smoothScrollToBottom(recyclerView: RecyclerView) {
            val count = recyclerView.adapter?.itemCount ?: 0
            if (count > 0) recyclerView.smoothScrollToPosition(count - 1)
        }

        /** Follows new rows only while the row before the newest one is in sight. */
        fun keepSmoothScrollToBottom(recyclerView: RecyclerView) {
            val count = recyclerView.adapter?.itemCount ?: 0
            val lastVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
            // With 10 rows after an insert, a last visible row of 8 follows (8 >= 8) and 7 does
            // not; with no rows, smoothScrollToBottom does nothing.
            if (lastVisible >= count - 2) smoothScrollToBottom(recyclerView)
        }
    }

    private class AttachedLifecycleOwner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }

        override fun getLifecycle(): Lifecycle = registry
    }
}
