/*
 * Takes the post from the intent and shows it as position 0 of one RecyclerView, with comments[n]
 * at position n + 1. Comments are loaded once from dynamicCommentList. After that, local
 * broadcasts for this post keep item and comments current: a like sets isPraise and the count, a
 * new comment goes on top, a deleted one is removed by id, and each change redraws the adapter.
 * Header actions only send requests through DynamicHelper and InputActivity, and the screen itself
 * changes only through those broadcasts. The header holder is kept in top so that resume, pause
 * and destroy can drive its video.
 */
package zyx.unico.sdk.main.dynamic.details

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.circle.DynamicComment
import zyx.unico.sdk.bean.circle.DynamicItemBean
import zyx.unico.sdk.bean.circle.DynamicPraise
import zyx.unico.sdk.main.dynamic.DynamicHelper
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.dialog.AlertDialogX

/**
 * One post: its header (like, comment, chat) and its comments; a long press on a comment offers
 * to delete it. The header's video plays while the screen shows.
 */
class DynamicDetailsActivity : PureBaseActivity() {

    companion object {
        fun to(activity: PureBaseActivity, sharedView: View, bean: DynamicItemBean) {
            val intent = Intent(activity, DynamicDetailsActivity::class.java).putExtra("bean", bean).putExtra("transitionName", sharedView.transitionName)
            // The transition name also travels as an extra, so the new header can take the same
            // name and the animation lands on it; a null name is passed as the empty string.
            activity.sceneTransitionAnimationStartActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, sharedView.transitionName ?: "")) { _, _, _, _ -> }
        }
    }

    /**
     * Replaced by a copy on each change; the header shows the new values when it is next rebound.
     */
    private lateinit var item: DynamicItemBean
    /**
     * Newest first after local additions; index n is adapter position n + 1.
     */
    private val comments = ArrayList<DynamicComment>()
    /**
     * Set when the header holder is created, so it stays null until the first layout and lifecycle
     * calls before then skip it.
     */
    private var top: DynamicDetailsTopViewHolder? = null
    private val adapter = CommentsAdapter()

    private val changedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts about other posts are ignored.
            if (intent.getIntExtra("dynamicId", 0) != item.dynamicId) return
            when (intent.action) {
                "actionDynamicDetailsLike" -> item = item.copy(isPraise = 1, dynamicPraiseNum = Util.fromJson(intent.getStringExtra("praiseBean"), DynamicPraise::class.java)?.dynamicPraiseNum ?: item.dynamicPraiseNum + 1)
                "actionDynamicComment" -> {
                    Util.fromJson(intent.getStringExtra("commentBean"), DynamicComment::class.java)?.let { comments.add(0, it) }
                    item = item.copy(dynamicCommentNum = item.dynamicCommentNum + 1, totalComment = item.totalComment + 1)
                }
                else -> {
                    val deleted = Util.fromJson(intent.getStringExtra("deleteCommentBean"), DynamicComment::class.java)
                    // Removes every comment whose id matches the deleted one; when the payload
                    // does not parse, deleted is null and no comment matches.
                    comments.removeAll { it.id == deleted?.id }
                    item = item.copy(dynamicCommentNum = item.dynamicCommentNum - 1, totalComment = item.totalComment - 1)
                }
            }
            // A full redraw also rebinds the header, which then shows the counts from the new
            // item.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws when the extra is missing, so the screen must be opened with a bean, as
        // to() does.
        item = intent.getSerializableExtra("bean") as DynamicItemBean
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DynamicDetailsActivity.adapter
        })
        LocalBroadcastManager.getInstance(this).registerReceiver(changedReceiver,
            IntentFilter("actionDynamicDetailsLike").apply { addAction("actionDynamicComment"); addAction("actionDynamicCommentDelete") })
        // On success this replaces the whole list, including comments that broadcasts added before
        // the call returned.
        getApi2().dynamicCommentList(item.dynamicId, object : ApiRespListener<List<DynamicComment>>() {
            override fun onSuccess(t: List<DynamicComment>?) {
                comments.clear()
                comments.addAll(t ?: emptyList())
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        top?.tryResumeVideo()
    }

    override fun onPause() {
        top?.tryPauseVideo()
        super.onPause()
    }

    override fun onDestroy() {
        top?.tryReleaseVideo()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changedReceiver)
        super.onDestroy()
    }

    private fun onHeaderEvent(method: String, data: Any?) {
        when (method) {
            "DETAILS_HEAD_CLICK" -> UserInfoNewActivity.start(this, item.memberId)
            "DETAILS_LIKE_CLICK" -> if (item.isPraise == 0) DynamicHelper.requestDynamicPraise(item.dynamicId, 1)
            "DETAILS_COMMENT_CLICK" -> InputActivity.start(this, true, 48, getString(R.string.dynamic_comment_hint), "", false, false, object : InputActivity.InputListener {
                override fun onInput(inputText: CharSequence) = DynamicHelper.requestComment(this@DynamicDetailsActivity, getApi2(), item.dynamicId, 1, inputText.toString(), null)
            })
            "LETTER_CLICK" -> ConversationActivity.startPrivateChat(this, item.memberId, item.nickName)
        }
    }

    private inner class CommentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        init {
            // Stable ids tie the header (-1) and each comment (its id) to their holders across
            // full redraws; ids must be unique, and no comment may use -1.
            setHasStableIds(true)
        }

        override fun getItemId(position: Int) = if (position == 0) -1L else comments[position - 1].id.toLong()

        /**
         * Type 0 is the header holder and type 1 a plain padded TextView for one comment.
         */
        override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 0) return DynamicDetailsTopViewHolder(parent, ::onHeaderEvent).also {
                // Takes the name the opening transition used, so the shared-element animation
                // targets this header.
                it.itemView.transitionName = intent.getStringExtra("transitionName")
                top = it
            }
            return object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(Util.dpToPx(16), Util.dpToPx(8), Util.dpToPx(16), Util.dpToPx(8)) }) {}.apply {
                itemView.setOnLongClickListener {
                    // The position is read at press time, so it matches the list after inserts and
                    // deletes; a holder with no position gives index -2, getOrNull returns null,
                    // and the press is not consumed.
                    val comment = comments.getOrNull(bindingAdapterPosition - 1) ?: return@setOnLongClickListener false
                    // Confirming only sends the delete request; the row leaves the list when the
                    // delete broadcast arrives.
                    AlertDialogX.Builder(this@DynamicDetailsActivity).setMessage(getString(R.string.dynamic_comment_delete))
                        .setPositiveButton(getString(R.string.dynamic_comment_delete_sure)) { _, _ -> DynamicHelper.requestDeleteComment(comment, item.dynamicId) }
                        .create().show()
                    true
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DynamicDetailsTopViewHolder) {
                // The header is made by the first layout, after onResume has asked it to play, and
                // bound again on each update: while resumed its video goes on (it stays attached,
                // the ids being stable).
                holder.bind(item)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) holder.tryResumeVideo()
            } else (holder.itemView as TextView).text = comments[position - 1].content
        }

        /**
         * One more than the comments, so even with no comments the post still shows.
         */
        override fun getItemCount() = comments.size + 1
    }
}
