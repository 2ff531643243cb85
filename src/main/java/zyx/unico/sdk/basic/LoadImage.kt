package zyx.unico.sdk.basic

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Image loading through Glide, tied to the view's life:
 * LoadImage.with(view).from(url).resize(px).placeHolder(res).roundedCorners(px).to(imageView),
 * or .asBitmap { bitmap -> } (null when the load fails; a video gives its first frame).
 */
class LoadImage private constructor(private val view: View) {

    companion object {
        fun with(view: View): LoadImage = LoadImage(view)
    }

    private var url: String? = null
    private var options = RequestOptions()

    fun from(url: String?): LoadImage = apply { this.url = url }

    /** Loads at size x size px. */
    fun resize(size: Int): LoadImage = apply { options = options.override(size) }

    fun placeHolder(@DrawableRes id: Int): LoadImage = apply { options = options.placeholder(id) }

    /** Crops to fill, then rounds the corners by radius px. */
    fun roundedCorners(radius: Int): LoadImage = apply { options = options.transform(CenterCrop(), RoundedCorners(radius)) }

    fun to(target: ImageView) {
        Glide.with(view).load(url).apply(options).into(target)
    }

    fun asBitmap(callback: (Bitmap?) -> Unit) {
        Glide.with(view).asBitmap().load(url).apply(options).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
