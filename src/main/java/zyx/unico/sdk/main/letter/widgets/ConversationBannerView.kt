package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The private chat's banner; the banners are not part of this program, so it stays empty. */
open class ConversationBannerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun bind(type: Int, memberId: Int) {}
}

class ConversationBannerViewV2(context: Context, attrs: AttributeSet? = null) : ConversationBannerView(context, attrs)
