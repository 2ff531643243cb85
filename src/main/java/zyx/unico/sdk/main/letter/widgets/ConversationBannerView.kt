package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import zyx.unico.sdk.basic.LoadImage
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.conversation.ConversationBannerBean
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil

/**
 * The private chat's banners of a position, as the server answers them for the peer; a tap opens
 * the banner's page. Hidden while there is none.
 */
open class ConversationBannerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** The banner style asked for: the server answers each style its own banners. */
    protected open val version = 1

    init {
        orientation = VERTICAL
        visibility = GONE
    }

    fun bind(type: Int, memberId: Int) {
        getApi2(this).bannerList(type, memberId, version, object : ApiRespListener<List<ConversationBannerBean>?>() {
            override fun onSuccess(t: List<ConversationBannerBean>?) = show(t.orEmpty())

            override fun onFailure(e: Throwable) = show(emptyList())
        })
    }

    private fun show(banners: List<ConversationBannerBean>) {
        removeAllViews()
        banners.forEach { banner ->
            addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(Color.LTGRAY)
                contentDescription = banner.title
                LoadImage.with(this).from(banner.imageUrl).to(this)
                ViewUtil.setOnClickCallback(this) { banner.linkUrl?.let { WebJSActivity.start(context, it, banner.title ?: "") } }
            }, LayoutParams(Util.dpToPx(72), Util.dpToPx(72)).apply { topMargin = Util.dpToPx(4) })
        }
        visibility = if (banners.isEmpty()) GONE else VISIBLE
    }
}

/** The banners of the second style. */
class ConversationBannerViewV2(context: Context, attrs: AttributeSet? = null) : ConversationBannerView(context, attrs) {
    override val version = 2
}
