/*
 * Shows the new-user reward screen: a countdown and a list of reward rows, each of which can open
 * a related screen. Hour, minute and second strings from TimeCountDownUtils go into three text
 * views, and each value from NewRewardHelper.data fills two headings and the list, then fades out
 * the placeholder layout. The observers are registered before NewRewardHelper.requestIfNeed() is
 * called, so any data it delivers reaches the screen. ViewHolder binds each NewRewardInfo and
 * turns a tap into an analytics event plus a screen launch, chosen by jumpAddress.
 */
package zyx.unico.sdk.main.hd.newuser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.adapters.BaseAdapter
import zyx.unico.sdk.bean.NewRewardInfo
import zyx.unico.sdk.databinding.ActivityNewRewardBinding
import zyx.unico.sdk.databinding.ItemNewRewardBinding
import zyx.unico.sdk.main.hd.invitation.InvitationFriendActivityV2
import zyx.unico.sdk.main.task.boy.BoyTaskV2Activity
import zyx.unico.sdk.main.vips.svip.SVipDetailsActivity
import zyx.unico.sdk.tools.DataRangerHelper
import zyx.unico.sdk.tools.OSSImageUtil.dp2px
import zyx.unico.sdk.tools.Util.Companion.self
import zyx.unico.sdk.tools.ViewUtil.Companion.loadThumbnails
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.tools.ViewUtil.Companion.transformCropCircle

/**
 *    新手奖励
 */
class NewRewardActivity: PureBaseActivity() {

    /**
     * Created lazily on first access, which is the setContentView call, so layoutInflater is ready
     * by then.
     */
    private val binding by lazy { ActivityNewRewardBinding.inflate(layoutInflater) }
    private val adapter by lazy { Adapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.back.setOnClickCallback { finish() }
        // Observed with this activity as lifecycle owner, so the countdown text updates only while
        // the screen is active and the observers are removed on destroy.
        TimeCountDownUtils.h.observe(this) { binding.timeH.text = it }
        TimeCountDownUtils.m.observe(this) { binding.timeM.text = it }
        TimeCountDownUtils.s.observe(this) { binding.timeS.text = it }

        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Every emission replaces the whole list; the placeholder fades over 300 ms and is set to
        // GONE after the same delay, so it stops covering the list once invisible.
        NewRewardHelper.data.observe(this) {
            binding.text1.text = it.item11
            binding.text2.text = it.item12
            adapter.set(it.list)
            binding.emptyLayout.animate().alpha(0f).setDuration(300L).start()
            binding.emptyLayout.postDelayed({ binding.emptyLayout.visibility = View.GONE }, 300L)
        }
        NewRewardHelper.requestIfNeed()
    }

    class Adapter: BaseAdapter() {
        private val dataList = arrayListOf<NewRewardInfo>()

        /**
         * Copies the given items into the adapter's own list and redraws everything; an empty list
         * gives zero rows.
         */
        fun set(sourceList: List<NewRewardInfo>) {
            dataList.clear()
            dataList.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = dataList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(parent)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Since getItemCount equals dataList.size, position is always below the size and the
            // modulo leaves it unchanged, e.g. position 2 of 5 rows binds item 2.
            if (holder is ViewHolder) holder.bind(dataList[position % dataList.size])
        }
    }

    /**
     * The row layout is inflated against parent but not attached (false), because RecyclerView
     * attaches row views itself.
     */
    class ViewHolder(
        private val parent: ViewGroup,
        private val binding: ItemNewRewardBinding = ItemNewRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(data: NewRewardInfo) {
            binding.image1.loadThumbnails(data.icon, dp2px(54), transformation = transformCropCircle)
            // A null text becomes an empty string before the HTML markup is turned into styled
            // text.
            binding.text1.text = HtmlCompat.fromHtml(data.text1 ?: "", FROM_HTML_MODE_COMPACT)
            binding.text2.text = HtmlCompat.fromHtml(data.text2 ?: "", FROM_HTML_MODE_COMPACT)

            binding.item.setOnClickCallback {
                // Any jumpAddress other than the three listed, including null, makes the tap do
                // nothing; each listed case logs an event with the current user's id before
                // opening its screen.
                when (data.jumpAddress) {
                    "svip" -> {
                        DataRangerHelper.analytics("newRewardSVIP", hashMapOf<String, String>().apply {
                            put("id", self().id.toString())
                        })
                        SVipDetailsActivity.start(it.context, "newReward")
                    }
                    "invite" -> {
                        DataRangerHelper.analytics("newRewardInvite", hashMapOf<String, String>().apply {
                            put("id", self().id.toString())
                        })
                        InvitationFriendActivityV2.start(it.context)
                    }
                    "task" -> {
                        DataRangerHelper.analytics("newRewardTask", hashMapOf<String, String>().apply {
                            put("id", self().id.toString())
                        })
                        BoyTaskV2Activity.start(it.context, "newReward")
                    }
                }
            }
        }
    }

    companion object {
        fun start(context: Context?) {
            // A null context returns without starting anything.
            context ?: return
            context.startActivity(Intent(context, NewRewardActivity::class.java))
        }
    }
}
