package zyx.unico.sdk.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import zyx.unico.sdk.R
import zyx.unico.sdk.widgets.Spanny
import zyx.unico.sdk.widgets.VerticalImageSpan

/**
 * The VIP look of a member: a vipFlag above 2 is an open VIP, shown with the VIP icon and the VIP
 * name colour; others get no icon and the plain name colour.
 */
object VipUtil {

    private fun isVip(vipFlag: Int) = vipFlag > 2

    fun setVipPrivilegeIcon(vipFlag: Int, imageView: ImageView) {
        if (isVip(vipFlag)) {
            imageView.setImageResource(R.drawable.vip_privilege_icon)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    fun setVipPrivilegeNameColor(vipFlag: Int, textView: TextView) {
        textView.setTextColor(if (isVip(vipFlag)) ContextCompat.getColor(textView.context, R.color.vip_privilege_name) else Color.parseColor("#333333"))
    }

    /** Appends the VIP icon, sized to the text, to [spanny] for an open VIP. */
    fun setVipPrivilegeIconSpan(spanny: Spanny, vipFlag: Int, textView: TextView) {
        if (!isVip(vipFlag)) return
        val drawable = ContextCompat.getDrawable(textView.context, R.drawable.vip_privilege_icon) ?: return
        val size = textView.textSize.toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size * 2, size, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        spanny.append("VIP", VerticalImageSpan(textView.context, bitmap))
    }
}
