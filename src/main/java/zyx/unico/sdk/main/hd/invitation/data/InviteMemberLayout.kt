/*
 * Shows the list of invited users in a RecyclerView whose height is sized to its rows, and reloads
 * it through a LiveData shared by every instance. When the view is attached, it observes the
 * companion's refreshEvent and calls notifyRefresh. Each non-null pulse calls request, which loads
 * the list from the API and hands it to the adapter. It then sets the list height to 64dp per row
 * and shows the empty text when there are no users. The adapter keeps its own copy of the rows,
 * and the holder numbers them from 1.
 */
package zyx.unico.sdk.main.hd.invitation.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.basic.adapters.BaseAdapter
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.InviteUserInfo
import zyx.unico.sdk.databinding.InviteMemberLayoutBinding
import zyx.unico.sdk.databinding.InviteMemberViewHolderBinding
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import kotlin.math.max

class InviteMemberLayout: ConstraintLayout {
    /**
     * The two-argument inflate puts the layout's views straight into this ConstraintLayout instead
     * of adding a separate root.
     */
    private val binding = InviteMemberLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = Adapter()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
        // With no item animator, the full reload in Adapter.set redraws rows without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only non-null values start a request, so the null written right after each pulse in
        // notifyRefresh is ignored here.
        refreshEvent.observe(ViewUtil.getViewLifecycleOwner(this)) {
            if (it != null) request()
        }
        // Each attach schedules two reloads, one after 200 ms and one after 5 s.
        notifyRefresh()
    }

    private fun request() {
        Util.log("InviteMemberLayout request")
        getApi2(this).inviteApiInvitationlist(object : ApiRespListener<List<InviteUserInfo>>() {
            override fun onSuccess(t: List<InviteUserInfo>) {
                adapter.set(t)
                binding.recyclerView.layoutParams = binding.recyclerView.layoutParams.apply {
                    // The list is sized to fit its rows, at least one row tall: 3 users give 3 ×
                    // 64dp = 192dp, and an empty list still gets 64dp, next to the empty text.
                    height = max(1, t.size) * Util.dpToPx(64)
                }
                binding.emptyText.visibility = if (t.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    class Adapter: BaseAdapter() {
        val dataList = mutableListOf<InviteUserInfo>()

        /**
         * Replaces all rows at once. notifyDataSetChanged rebinds every row, so the numbering in
         * bind stays in step.
         */
        fun set(sourceList: List<InviteUserInfo>) {
            dataList.clear()
            dataList.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder  {
            return InviteMemberViewHolder(callback, parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is InviteMemberViewHolder) holder.bind(dataList[position])
        }
    }

    class InviteMemberViewHolder(
        private val callback: (String, Any) -> Unit,
        parent: ViewGroup,
        private val binding: InviteMemberViewHolderBinding = InviteMemberViewHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: InviteUserInfo) {
            // bindingAdapterPosition counts from 0, so the first row shows "1".
            binding.pos.text = (bindingAdapterPosition + 1).toString()
            ViewUtil.loadThumbnails(binding.avatar, data.profilePicture, width = Util.dpToPx(40), transform = ViewUtil.transformCropCircle)
            binding.title.text = data.nickName
            binding.content.text = "ID:${data.roomNo}"
            // The label depends on the signed-in user's gender value: 2 picks the first label and
            // any other value the second, followed by totalCharm.
            binding.value.text = (
                if (Util.self().gender == 2) "魅力:"
                else "甜豆:"
            ) + data.totalCharm
        }
    }

    companion object {
        /**
         * Shared by all InviteMemberLayout instances, so one notifyRefresh reaches every attached
         * one.
         */
        val refreshEvent = MutableLiveData<Any?>()

        fun notifyRefresh() {
            Handler(Looper.getMainLooper()).postDelayed({
                // LiveData delivers the value at once to active observers, and the reset to null
                // means an observer added later receives null on subscribing, which it ignores.
                refreshEvent.value = Any()
                refreshEvent.value = null
            }, 200)
            Handler(Looper.getMainLooper()).postDelayed({
                refreshEvent.value = Any()
                refreshEvent.value = null
            }, 5000)
        }
    }
}
