/*
 * Fetches the season-card campaign info through remindOnceADay under the key "hdJiKa" and shows
 * JiKaDialog with it. The Builder copies the campaign name and description into the layout and
 * lists the gifts in a four-column grid backed by an inline adapter. The details button opens the
 * campaign link in WebJSActivity, titled with the campaign name, then dismisses the dialog.
 * setData must run before create, since create reads data once and snapshots the gifts.
 */
package zyx.unico.sdk.main.hd.jika

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.hd.HdJiKaInfo
import zyx.unico.sdk.databinding.DialogFragmentJikaTemplateBinding
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.hd.remindOnceADay
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.personal.profile.userinfo.adapter.UserGiftWallViewHolder
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback

/** The season-card campaign reminder of the home: its name, description and gifts, at most once a day. */
object HdJiKaHelper {

    /**
     * The fetch lambda forwards its argument to getActivityTipsJiKa; the trailing lambda builds
     * and shows the dialog with the fetched info.
     */
    fun makeHomeJiKaDialog(context: IndexActivity) = remindOnceADay<HdJiKaInfo>(context, "hdJiKa", { getApi2(context).getActivityTipsJiKa(it) }) {
        JiKaDialog.Builder(context).setData(it).create().show()
    }

    class JiKaDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {
        class Builder(private val context: Context) {
            private var data: HdJiKaInfo? = null

            fun setData(value: HdJiKaInfo): Builder {
                this.data = value
                return this
            }

            fun create(): JiKaDialog {
                val dialog = JiKaDialog(context, R.style.Theme_Light_NoTitle_Dialog)
                // Writing the changed attributes back is what applies the full width and wrapped
                // height to the window.
                dialog.window?.decorView?.setPadding(0, 0, 0, 0)
                val params = dialog.window?.attributes
                params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = params
                val binding = DialogFragmentJikaTemplateBinding.inflate(LayoutInflater.from(context))
                // A null data or giftList becomes an empty list, so the grid shows no cells
                // instead of failing on size or index.
                val gifts = data?.giftList.orEmpty()
                binding.activityName.text = data?.activityName
                binding.activityDesc.text = data?.activityDesc
                // Four gifts per row; for example, nine gifts fill two rows and one cell of a
                // third.
                binding.activityGiftRecy.layoutManager = GridLayoutManager(context, 4)
                binding.activityGiftRecy.adapter = object : RecyclerView.Adapter<UserGiftWallViewHolder>() {
                    override fun getItemCount() = gifts.size
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserGiftWallViewHolder(parent)
                    // Each cell is created and bound by UserGiftWallViewHolder, indexed straight
                    // into the gifts snapshot taken above.
                    override fun onBindViewHolder(holder: UserGiftWallViewHolder, position: Int) = holder.bind(gifts[position])
                }
                binding.goDetails.setOnClickCallback {
                    // A null link or name falls back to an empty string.
                    WebJSActivity.start(it.context, data?.linkUrl ?: "", data?.activityName ?: "")
                    dialog.dismiss()
                }
                dialog.setContentView(binding.root)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                return dialog
            }
        }
    }
}
