/*
 * Builds a full-width reward dialog that fills a fixed set of text views from one
 * SignNewRewardInfo, each field rendered as HTML. The Builder holds the data until create()
 * inflates the layout, fills it and sets it as the content view, so setData has to come before
 * create to have any effect. The last column of the three middle rows switches between two looks,
 * depending on whether its text equals a fixed label.
 */
package zyx.unico.sdk.main.hd.newuser

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import zyx.unico.sdk.R
import zyx.unico.sdk.bean.SignNewRewardInfo
import zyx.unico.sdk.databinding.NewRewardDialogBinding
import zyx.unico.sdk.tools.OSSImageUtil
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/**
 * The constructor is private, so instances are made only through Builder.create(), which applies
 * the window sizing and content.
 */
class NewRewardDialog private constructor(
    context: Context,
    themeResId: Int,
) : Dialog(context, themeResId) {
    class Builder(
        private val context: Context,
    ) {
        /**
         * Stays null until setData is called; create() then renders every text field as empty.
         */
        private var data: SignNewRewardInfo? = null

        /**
         * Returns the builder itself through apply, so calls chain as
         * Builder(ctx).setData(info).create().
         */
        fun setData(value: SignNewRewardInfo) = apply {
            data = value
        }

        fun create(): NewRewardDialog {
            val dialog = NewRewardDialog(context, R.style.Theme_Light_NoTitle_Dialog)
            // Clearing the decor view's padding means no padding narrows the content inside the
            // MATCH_PARENT-wide window.
            dialog.window?.decorView?.setPadding(0, 0, 0, 0)
            val attributes = dialog.window?.attributes
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The modified attributes are assigned back so the window applies the new width and
            // height; with a null window no sizing happens.
            if (attributes != null) dialog.window?.attributes = attributes
            val binding = NewRewardDialogBinding.inflate(LayoutInflater.from(context))
            // Dismissal is bound to the whole content view, so a tap anywhere on it closes the
            // dialog.
            binding.root.setOnClickCallback {
                dialog.dismiss()
            }
            // A null field, or null data, becomes an empty string, so fromHtml yields empty text.
            binding.text1.text = HtmlCompat.fromHtml(data?.text1 ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.text21.text = HtmlCompat.fromHtml(data?.text21 ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.text22.text = HtmlCompat.fromHtml(data?.text22 ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.text23.text = HtmlCompat.fromHtml(data?.text23 ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            // A matching label gets the padded, non-bold badge look on a drawable background. Any
            // other text, including empty text, gets bold text on a transparent background.
            if (data?.text23 == "已领取") {
                binding.text23.setTextColor(OSSImageUtil.getColor("#795430"))
                binding.text23.paint.isFakeBoldText = false
                binding.text23.setPadding(OSSImageUtil.dp2px(10), OSSImageUtil.dp2px(6), OSSImageUtil.dp2px(10), OSSImageUtil.dp2px(6))
                binding.text23.setBackgroundResource(R.drawable.shape_ffdcb8_30)
            } else {
                binding.text23.setTextColor(OSSImageUtil.getColor("#FF5475"))
                binding.text23.paint.isFakeBoldText = true
                // Padding and background are set in this branch too, so both looks are fully
                // defined whatever the view's earlier state.
                binding.text23.setPadding(OSSImageUtil.dp2px(0), OSSImageUtil.dp2px(0), OSSImageUtil.dp2px(0), OSSImageUtil.dp2px(0))
                binding.text23.setBackgroundResource(android.R.color.transparent)
            }

            binding.text31.text = HtmlCompat.fromHtml(data?.text31 ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.text32.text = HtmlCompat.fromHtml(data?.text32 ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.text33.text = HtmlCompat.fromHtml(data?.text33 ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            // The same status styling as the second row, applied to the third row's last column.
            if (data?.text33 == "已领取") {
                binding.text33.setTextColor(OSSImageUtil.getColor("#795430"))
                binding.text33.paint.isFakeBoldText = false
                binding.text33.setPadding(OSSImageUtil.dp2px(10), OSSImageUtil.dp2px(6), OSSImageUtil.dp2px(10), OSSImageUtil.dp2px(6))
                binding.text33.setBackgroundResource(R.drawable.shape_ffdcb8_30)
            } else {
                binding.text33.setTextColor(OSSImageUtil.getColor("#FF5475"))
                binding.text33.paint.isFakeBoldText = true
                binding.text33.setPadding(OSSImageUtil.dp2px(0), OSSImageUtil.dp2px(0), OSSImageUtil.dp2px(0), OSSImageUtil.dp2px(0))
                binding.text33.setBackgroundResource(android.R.color.transparent)
            }

            binding.text41.text = HtmlCompat.fromHtml(data?.text41 ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.text42.text = HtmlCompat.fromHtml(data?.text42 ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.text43.text = HtmlCompat.fromHtml(data?.text43 ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            // The same status styling again, for the fourth row's last column.
            if (data?.text43 == "已领取") {
                binding.text43.setTextColor(OSSImageUtil.getColor("#795430"))
                binding.text43.paint.isFakeBoldText = false
                binding.text43.setPadding(OSSImageUtil.dp2px(10), OSSImageUtil.dp2px(6), OSSImageUtil.dp2px(10), OSSImageUtil.dp2px(6))
                binding.text43.setBackgroundResource(R.drawable.shape_ffdcb8_30)
            } else {
                binding.text43.setTextColor(OSSImageUtil.getColor("#FF5475"))
                binding.text43.paint.isFakeBoldText = true
                binding.text43.setPadding(OSSImageUtil.dp2px(0), OSSImageUtil.dp2px(0), OSSImageUtil.dp2px(0), OSSImageUtil.dp2px(0))
                binding.text43.setBackgroundResource(android.R.color.transparent)
            }

            binding.text5.text = HtmlCompat.fromHtml(data?.text5 ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.text6.text = HtmlCompat.fromHtml(data?.text6 ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            // The content view is attached only after all fields are filled; the caller still has
            // to call show().
            dialog.setContentView(binding.root)
            return dialog
        }
    }
}
