/*
 * Supplies images for Html.fromHtml text by returning an empty URLDrawable at once while Glide
 * loads the bitmap in the background at the given width and height. When the bitmap arrives it is
 * stored in that drawable and given its bounds. The TextView's text is then set again so the
 * layout picks up the new size.
 */
package zyx.unico.sdk.tools

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class URLImageParser(var mTextView: TextView, private val width: Int, private val height: Int) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        // A source URL containing loadType=circle is also circle-cropped before it is shown.
        val needCircle = source.contains("loadType=circle")
        val urlDrawable = URLDrawable()
        Glide.with(mTextView)
            .asBitmap()
            .override(width, height)
            .load(source)
            .let {
                if (needCircle) {
                    it.transform(CircleCrop())
                } else {
                    it
                }
            }
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    urlDrawable.bmp = resource
                    urlDrawable.setBounds(0, 0, width, height)
                    mTextView.invalidate()
                    mTextView.text = mTextView.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        return urlDrawable
    }
}
