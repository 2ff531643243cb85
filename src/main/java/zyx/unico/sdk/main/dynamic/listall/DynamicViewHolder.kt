/*
 * Renders one post from a feed into a RecyclerView row and handles taps on it. The constructor
 * sets the click listeners once. Each listener reads the row's current DynamicItemBean back from
 * itemView.tag, which bind stores. Likes and comments go through DynamicHelper; the letter and
 * more buttons are reported to the owner's callback; the row and the avatar open the detail and
 * profile screens. The video methods use the bound bean and hand playback to the shared
 * DynamicVideoHelper.
 */
package zyx.unico.sdk.main.dynamic.listall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.R
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.circle.DynamicItemBean
import zyx.unico.sdk.databinding.ItemDynamicPopularBinding
import zyx.unico.sdk.main.chatup.ChatupHelper
import zyx.unico.sdk.main.dynamic.DynamicHelper
import zyx.unico.sdk.main.dynamic.DynamicVideoHelper
import zyx.unico.sdk.main.dynamic.details.DynamicDetailsActivity
import zyx.unico.sdk.main.home.tools.AppUpdateUtil
import zyx.unico.sdk.main.personal.profile.NickNameUtil
import zyx.unico.sdk.main.personal.profile.UserInfoSpanUtil
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoNewActivity
import zyx.unico.sdk.tools.AppConfigs
import zyx.unico.sdk.tools.TimeDateUtil
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil
import zyx.unico.sdk.tools.VipUtil
import zyx.unico.sdk.widgets.Spanny

/**
 * callback gets the event keys "LETTER_CLICK" and "item_more_click" with the bound item. The
 * holder handles like, comment, detail and profile taps itself.
 */
class DynamicViewHolder(
    parent: ViewGroup,
    private val callback: (method: String, data: Any?) -> Unit,
    private val binding: ItemDynamicPopularBinding = ItemDynamicPopularBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ),
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Kotlin's lazy runs this once per holder and caches the result, so later changes to the
     * config or the current user don't reach an existing holder.
     */
    private val chatUpV3Enable by lazy {
        AppConfigs.get().chatUpV3Enable && Util.self().gender == 2
    }

    /**
     * Listeners are set once, not in bind, so recycled rows keep them; each finds its item through
     * itemView.tag at tap time.
     */
    init {
        ViewUtil.setOnClickCallback(binding.letterButton) {
            // This passes the raw tag, which can be null before the first bind, whereas the more
            // button passes a safe cast to DynamicItemBean.
            callback("LETTER_CLICK", itemView.tag)
        }
        ViewUtil.setOnClickCallback(binding.imgDynamicPopularMore) {
            callback("item_more_click", itemView.tag as? DynamicItemBean)
        }
        ViewUtil.setOnClickCallback(binding.imgDynamicPopularLike) {
            val bean = itemView.tag as? DynamicItemBean ?: return@setOnClickCallback
            // A praise request with value 1 is sent only when the item isn't praised yet and its
            // id is nonzero; tapping an already-praised item does nothing here.
            if (bean.isPraise == 0 && bean.dynamicId != 0) {
                DynamicHelper.requestDynamicPraise(bean.dynamicId, 1)
            }
        }
        ViewUtil.setOnClickCallback(binding.imgDynamicPopularComment) {
            val bean = itemView.tag as? DynamicItemBean ?: return@setOnClickCallback
            // 弹出发表评论的窗口
            InputActivity.start(
                it.context,
                true,
                48,
                "发表评论", "", false, false,
                object : InputActivity.InputListener {
                    // it is the comment button captured by the outer lambda, so the request uses
                    // that button's context.
                    override fun onInput(inputText: CharSequence) {
                        DynamicHelper.requestComment(
                            it.context,
                            getApi2(),
                            bean.dynamicId,
                            1, inputText.toString(),
                            null
                        )
                    }
                })
        }
        ViewUtil.setOnClickCallback(itemView) {
            val activity = ViewUtil.getActivity(it) as? PureBaseActivity ?: return@setOnClickCallback
            val bean = itemView.tag as? DynamicItemBean ?: return@setOnClickCallback
            // The transition name is built from itemView's string form, so the shared-element
            // transition into the detail screen matches this view instance.
            itemView.transitionName = "transitionName$itemView"
            DynamicDetailsActivity.to(activity, itemView, bean)
        }
        ViewUtil.setOnClickCallback(binding.imgDynamicPopularHead) {
            val activity = ViewUtil.getActivity(it) as? PureBaseActivity ?: return@setOnClickCallback
            val bean = itemView.tag as? DynamicItemBean ?: return@setOnClickCallback
            UserInfoNewActivity.start(activity, bean.memberId)
        }
    }

    fun bind(item: DynamicItemBean) {
        // This must come first, because every click listener and video method reads the item back
        // from this tag.
        itemView.tag = item
        binding.imgDynamicPopularHead.bind(item.profilePicture, item.headframeUrl, Util.dpToPx(43))
        binding.txtDynamicReal.visibility = if (item.realPersonStatus == 1) View.VISIBLE else View.GONE

        // The gender and age badge is hidden when age is 0, but its text is still set.
        binding.txtDynamicPopularSex.visibility = if (item.age != 0) View.VISIBLE else View.GONE
        binding.txtDynamicPopularSex.text = item.genderAgeSpan

        setChatUpIcon(item)
        // 贵族
        val noblePrivilege = (item.nobleLevel ?: 0) > 0
        binding.nobleLevelFlag.visibility = if (noblePrivilege) View.VISIBLE else View.GONE
        binding.nobleLevelFlag.setImageBitmap(UserInfoSpanUtil.provideUserVipLvSpan(item.nobleLevel))
        // vip 特权
        val vipPrivilege = item.vipFlag != 0
        // 昵称可用的最大宽度
        val maxWidth =
            Util.screenWidth -
            Util.dpToPx(
                (if (vipPrivilege)  30 else  0) +
                (if (noblePrivilege) 48 else  0) +
                                    128
            ) -
            Util.dpToPx(60)
        // The nickname is fitted to maxWidth with the nickname view's own paint; a null nickname
        // becomes an empty string.
        val nickname = NickNameUtil.calc(maxWidth, item.nickName ?: "", binding.txtDynamicPopularNickname.paint)
        var spanny = UserInfoSpanUtil.appendUserNickNameSpan(Spanny(), nickname, item.nobleLevel)
        spanny = spanny.append(" ")
        // appendFlagSpan is an extension declared in UserInfoSpanUtil, so with(...) brings it into
        // scope.
        spanny = with(UserInfoSpanUtil) {
            spanny.appendFlagSpan(binding.txtDynamicPopularNickname.context, item.chatFlagText)
        }
        binding.txtDynamicPopularNickname.text = spanny

        VipUtil.setVipPrivilegeIcon(item.vipFlag, binding.vipFlag)
        VipUtil.setVipPrivilegeNameColor(item.vipFlag, binding.txtDynamicPopularNickname)

        binding.txtDynamicPopularContent.text = item.dynamicContent
        binding.txtDynamicPopularContent.visibility = if(item.dynamicContent.isNotEmpty()) View.VISIBLE else View.GONE

        // With no position only the elapsed time is shown; otherwise the position and the elapsed
        // time are joined by a dot.
        if (item.position.isNullOrEmpty()) {
            binding.txtDynamicPopularAddressAndTime.text = TimeDateUtil.testPassedTime(System.currentTimeMillis(), item.createTime)
        } else {
            binding.txtDynamicPopularAddressAndTime.text = "${item.position}.${TimeDateUtil.testPassedTime(System.currentTimeMillis(), item.createTime)}"
        }

        binding.imgDynamicPopularLike.setCompoundDrawables(
            Util.getDrawable(
                if (item.isPraise == 1) R.mipmap.img_dynamic_liked else R.mipmap.img_dynamic_unlike
            ), null, null, null
        )
        binding.imgDynamicPopularLike.text = "${item.dynamicPraiseNum}"
        binding.imgDynamicPopularComment.text = "${item.dynamicCommentNum}"

        // Type 2 hides the media area entirely; every other type, including video type 1, lets
        // layPictures lay out the image list.
        if (item.dynamicType == 2) {
            binding.layPictures.visibility = View.GONE
        } else {
            binding.layPictures.bind(item.dynamicType, item.dynamicImgList)
        }

        binding.layComments.bind(item)
    }

    fun tryResumeVideo() {
        // Does nothing before bind. Playback starts only for type 1 when the first list entry has
        // an imgUrl; that URL is the video source, and the play icon is hidden.
        val bean = itemView.tag as? DynamicItemBean ?: return
        if (bean.dynamicType == 1) {
            bean.dynamicImgList?.firstOrNull()?.imgUrl?.also {
                DynamicVideoHelper.play(binding.layPictures.binding.localVideoView, it)
                binding.layPictures.binding.videoIcon.visibility = View.GONE
            }
        }
    }

    fun tryPauseVideo() {
        val bean = itemView.tag as DynamicItemBean
        // Only type 1 pauses the shared player and shows the play icon again.
        if (bean.dynamicType == 1) {
            DynamicVideoHelper.pause()
            binding.layPictures.binding.videoIcon.visibility = View.VISIBLE
        }
    }

    fun tryReleaseVideo() {
        // Release goes through DynamicVideoHelper whatever item or type is bound.
        DynamicVideoHelper.release()
    }

    private fun setChatUpIcon(item: DynamicItemBean) {
        val hide = ChatupHelper.isMarkHide(item.memberId)
        val chatUpStatus = item.chatUpStatus
        // The button is made visible again on every bind because holders are recycled; the checks
        // below hide it on the user's own posts and in pure mode.
        binding.letterButton.visibility = View.VISIBLE
        if (!chatUpV3Enable) {
        }
        // 自己的入口不展示
        if (item.memberId == Util.self().id) {
            binding.letterButton.visibility = View.GONE
        }
        // 纯净模式时隐藏
        if (AppUpdateUtil.appPureMode) {
            binding.letterButton.visibility = View.GONE
        }
    }
}
