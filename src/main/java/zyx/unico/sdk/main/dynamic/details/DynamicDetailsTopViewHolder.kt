/*
 * Binds one dynamic post's header and body into the top row of a details list: avatar, noble and
 * VIP marks, nickname, gender/age badge, text, place and time, like and comment counts, pictures
 * or video, and a comment preview. bind stores the item in itemView.tag, and every click handler
 * and the video methods read it back from there, so bind must run before any of them. Clicks are
 * not handled here; each one is passed to the callback as an event key plus the bound item or a
 * member id.
 */
package zyx.unico.sdk.main.dynamic.details

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import zyx.unico.sdk.R
import zyx.unico.sdk.bean.circle.DynamicItemBean
import zyx.unico.sdk.databinding.LayoutDynamicDetailTopBinding
import zyx.unico.sdk.main.chatup.ChatupHelper
import zyx.unico.sdk.main.dynamic.DynamicVideoHelper
import zyx.unico.sdk.main.dynamic.widgets.PraiseListView
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.personal.profile.NickNameUtil
import zyx.unico.sdk.main.personal.profile.UserInfoSpanUtil
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.TimeDateUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.tools.VipUtil
import zyx.unico.sdk.widgets.Spanny
import zyx.unico.sdk.widgets.VerticalImageSpan

/**
 * The callback gets an event key string and a payload, usually the bound DynamicItemBean, for the
 * list's owner to act on.
 */
class DynamicDetailsTopViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: LayoutDynamicDetailTopBinding = LayoutDynamicDetailTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Computed on first use and then kept for the holder's lifetime, so a later config or profile
     * change does not reach an existing holder.
     */
    private val chatUpV3Enable: Boolean by lazy { AppConfigs.get().chatUpV3Enable && Util.self().gender == 2 }

    init {
        // The tag is read when the click happens, not here, so a recycled holder always reports
        // the item it is currently showing.
        binding.imgDynamicPopularHead.setOnClickCallback { callback("DETAILS_HEAD_CLICK", itemView.tag as? DynamicItemBean) }
        binding.imgDynamicPopularLike.setOnClickCallback { callback("DETAILS_LIKE_CLICK", itemView.tag as? DynamicItemBean) }
        binding.imgDynamicPopularComment.setOnClickCallback { callback("DETAILS_COMMENT_CLICK", itemView.tag as? DynamicItemBean) }
        binding.imgDynamicPopularMore.setOnClickCallback { callback("DETAILS_MORE_MENU_CLICK", itemView.tag as? DynamicItemBean) }
        binding.letterButton.setOnClickCallback { callback("LETTER_CLICK", itemView.tag as DynamicItemBean) }
    }

    fun bind(item: DynamicItemBean) {
        // Set before anything else so the click handlers and video methods see this item.
        itemView.tag = item
        //头像
        binding.imgDynamicPopularHead.bind(item.profilePicture, item.headframeUrl, Util.dpToPx(43))
        //用户贵族
        val hasNoble = (item.nobleLevel ?: 0) > 0
        binding.nobleLevelFlag.apply {
            visibility = if (hasNoble) View.VISIBLE else View.GONE
            setImageBitmap(UserInfoSpanUtil.provideUserVipLvSpan(item.nobleLevel))
        }
        // 真人头像
        binding.txtDynamicReal.visibility = if (item.realPersonStatus == 1) View.VISIBLE else View.GONE
        //用户名
        val hasVip = item.vipFlag != 0
        // The width left for the name is the screen width minus 128 dp, plus 30 dp more with VIP
        // and 48 dp more with a noble level, plus a further 60 dp; with both marks that is 266 dp
        // in all.
        val nickNameMaxWidth = Util.getScreenWidth() - Util.dpToPx(
            128 + (if (hasVip) 30 else 0) + (if (hasNoble) 48 else 0)
        ) - Util.dpToPx(60)
        binding.txtDynamicPopularNickname.run {
            // The name is fitted to that width using this TextView's paint; a null name is treated
            // as empty text.
            val calcNickName = NickNameUtil.calc(nickNameMaxWidth, item.nickName ?: "", paint)
            text = with(UserInfoSpanUtil) {
                appendUserNickNameSpan(Spanny(), calcNickName, item.nobleLevel)
                    .append(" ")
                    .appendFlagSpan(context, item.chatFlagText)
            }
        }
        //VIP
        VipUtil.setVipPrivilegeIcon(item.vipFlag, binding.vipFlag)
        // Runs after the text is set, so the VIP colour applies to the finished nickname span.
        VipUtil.setVipPrivilegeNameColor(item.vipFlag, binding.txtDynamicPopularNickname)
        //sex
        setSex(item)
        //尝试设置悦会的提示标志
        setChatUpIcon(item)
        //正文
        if (item.dynamicContent.isNullOrEmpty()) {
            binding.txtDynamicPopularContent.visibility = View.GONE
        } else {
            binding.txtDynamicPopularContent.visibility = View.VISIBLE
            binding.txtDynamicPopularContent.text = item.dynamicContent
        }
        // 位置
        binding.txtDynamicPopularAddressAndTime.run {
            // With a position the line reads position, a dot, then the elapsed time since
            // createTime; without one it shows only the elapsed time.
            if (TextUtils.isEmpty(item.position))
                text = TimeDateUtil.testPassedTime(System.currentTimeMillis(), item.createTime)
            else {
                text = "${item.position}.${TimeDateUtil.testPassedTime(System.currentTimeMillis(), item.createTime)}"
            }
        }
        //赞
        setZan(item)
        //Pictures
        if (item.dynamicType == 2) binding.layPictures.visibility = View.GONE
        else binding.layPictures.bind(item.dynamicType, item.dynamicImgList)
        //评论
        binding.layComments.bind(item, true)
        // A post with no comments gets the fully rounded background; otherwise the _top variant is
        // used.
        binding.layComments.setBackgroundResource(
            if (item.totalComment <= 0) R.drawable.shape_f6f7f8_5
            else R.drawable.shape_f6f7f8_5_top
        )
    }
    fun tryResumeVideo() {
        (itemView.tag as? DynamicItemBean)?.takeIf { it.dynamicType == 1 }?.dynamicImgList?.firstOrNull()?.imgUrl?.let {
            DynamicVideoHelper.play(binding.layPictures.binding.localVideoView, it)
            binding.layPictures.binding.videoIcon.visibility = View.GONE
        }
    }

    fun tryPauseVideo() {
        // The video icon is shown again so a paused video looks stopped.
        if ((itemView.tag as DynamicItemBean).dynamicType == 1) {
            DynamicVideoHelper.pause()
            binding.layPictures.binding.videoIcon.visibility = View.VISIBLE
        }
    }
    fun tryReleaseVideo() {
        // Releases the shared player whatever the item type is.
        DynamicVideoHelper.release()
    }
    private fun setZan(item: DynamicItemBean) {
        if (item.isPraise == 1) {
            binding.imgDynamicPopularLike.setCompoundDrawables(
                Util.getDrawable(R.mipmap.img_dynamic_liked),
                null,
                null,
                null
            )
        } else {
            binding.imgDynamicPopularLike.setCompoundDrawables(
                Util.getDrawable(R.mipmap.img_dynamic_unlike),
                null,
                null,
                null
            )
        }
        // Counts are shown as raw numbers, with no formatting.
        binding.imgDynamicPopularLike.text = "${item.dynamicPraiseNum}"
        binding.imgDynamicPopularComment.text = "${item.dynamicCommentNum}"
    }

    private fun setSex(item: DynamicItemBean) {
        Spanny()
            .apply {
                UserInfoSpanUtil
                    .provideGenderAgeSpan2(item.gender, item.age)
                    ?.run {
                        // The placeholder text is drawn as the image span; if no span bitmap is
                        // returned, the Spanny stays empty.
                        append("[gender#age]", VerticalImageSpan(Util.getAppContext(), this))
                    }
            }.run {
                // Visibility depends only on age being nonzero, not on whether a badge was
                // produced.
                binding.txtDynamicPopularSex.visibility = if (item.age != 0) View.VISIBLE else View.GONE
                binding.txtDynamicPopularSex.text = this
            }
    }

    private val praiseOnItemClickListener = PraiseListView.OnItemClickListener {
        // Turns the clicked praise position into that member's id; the id is null when there is no
        // praise list.
        callback("DETAILS_PRIASE_CLICK", (itemView.tag as DynamicItemBean).praiseMemberInfos?.get(it)?.memberId)
    }

    private fun setChatUpIcon(item: DynamicItemBean) {
        val memberId = item.memberId
        if (!ChatupHelper.isMarkHide(memberId)) {
            item.chatUpStatus
        }
        // Shown by default, then hidden for the user's own posts or in pure mode; the later checks
        // override the default.
        binding.letterButton.run {
            visibility = View.VISIBLE
            if (chatUpV3Enable) {

            }
            if (memberId == Util.self().id) visibility = View.GONE
            if (AppUpdateUtil.appPureMode) {
                visibility = View.GONE
            }
        }
    }
}
