/*
 * Shows the user's invitation summary and lets them share, copy their invitation code, claim
 * today's reward, read the rules or open a details screen. Two activity-scoped view models feed it
 * through LiveData. Invitation data arrives in setData, which redraws the views and caches the
 * bean. The receive, rule and copy actions read that cached bean, so they do little until the
 * first emission.
 */
package zyx.unico.sdk.main.hd.invitation

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.hd.invitation.InvitationInfoBean
import zyx.unico.sdk.databinding.ActivityInvitationFriendV2Binding
import zyx.unico.sdk.main.hd.invitation.data.InviteMemberLayout
import zyx.unico.sdk.main.home.ShareInvitionDialog
import zyx.unico.sdk.main.home.profile.ShareInvitationModel
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewUtil.Companion.load
import zyx.unico.sdk.tools.ViewUtil.Companion.setOnClickCallback
import zyx.unico.sdk.widgets.Spanny
import zyx.unico.sdk.widgets.dialog.loading.LoadingDialog

class InvitationFriendActivityV2 : PureBaseActivity() {

    private val binding by lazy { ActivityInvitationFriendV2Binding.inflate(layoutInflater) }

    private val shareModel : ShareInvitationModel by viewModels()

    private val invitationModel : InvitationFriendViewModel by viewModels()

    /**
     * It cannot be cancelled, so once shown it stays up until the share observer dismisses it.
     */
    private val loadingDialog by lazy { LoadingDialog.Builder(this).setCancelable(false).create() }

    /**
     * It is null until the first invitation-info emission and is replaced on each later one.
     */
    private var invitationInfoBean: InvitationInfoBean? = null

    /**
     * The default value is overwritten in setData according to the user's gender.
     */
    private var unit : String = "甜豆"

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InvitationFriendActivityV2::class.java))
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Each emitted share bean closes the loading dialog, if it is open, and opens a new share
        // dialog.
        shareModel.shareInvitationBeanLiveData.observe(this) {
            if (loadingDialog.isShowing) loadingDialog.dismiss()
            ShareInvitionDialog(binding.root.context).show(it, this@InvitationFriendActivityV2)
        }
        // The request is sent before the observer below is attached; LiveData still delivers its
        // latest value once that observer is registered.
        invitationModel.getInvitationInfo()

        invitationModel.invitationInfoBeanLiveData.observe(this) {
            setData(it)
        }
        binding.ivBack.setOnClickCallback {
            onBackPressed()
        }
        //分享
        binding.shareButton.setOnClickCallback {
            // The dialog is shown before the request, and only the share observer above closes it.
            loadingDialog.show()
            shareModel.inviteQrCodeUrl()
        }
        //点击邀请码复制
        binding.copyInvitationCode.setOnClickCallback {
            copyCode()
        }
        //领取
        binding.receiveButton.setOnClickCallback {
            // Nothing happens when the bean is missing or todayProfit is zero or less. Status 1
            // shows the already-claimed toast and triggers a member refresh; any other status
            // sends the claim request.
            if (invitationInfoBean != null) {
                if (invitationInfoBean!!.todayProfit > 0) {
                    if (invitationInfoBean!!.receiveStatus == 1) {
                        Util.showToast("奖励您已经领取过了哦")
                        InviteMemberLayout.notifyRefresh()
                    } else {
                        invitationModel.reqInvitationReceive()
                    }
                }
            }
        }
        //规则
        binding.ruleButton.setOnClickCallback { v ->
            InvitationRuleDialog(v.context).also { dialog ->
                invitationInfoBean?.ruleUrl?.also {
                    // The rule dialog is shown only when ruleUrl is non-null.
                    dialog.show(it)
                }
            }
        }
        //跳转详情
        binding.detailButton.setOnClickCallback { v ->
            if (Util.self().gender == 1) InvitationFriendDataBoyActivity.start(v.context) else InvitationFriendDataGirlActivity.start(v.context)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData(data: InvitationInfoBean) {
        invitationInfoBean = data
        // Gender 2 uses the charm unit, and every other value uses the sweet-bean unit.
        unit = if (Util.self().gender == 2) "魅力" else "甜豆"
        binding.invitationUserCount.text =
            Spanny().append("已邀请：").append("${data.invitationUserCount}人", ForegroundColorSpan(Color.WHITE))
        binding.invitationTotalProfit.text = Spanny().append(Util.calcInfoDisplay(data.totalProfit) + unit, ForegroundColorSpan(0xffFF5475.toInt()))
        binding.todayProfit.text = Util.calcInfoDisplay(data.todayProfit) + unit
        binding.invitationCode.text = Spanny().append("我的邀请码：").append(data.invitationCode, ForegroundColorSpan(0xffFFDB9A.toInt()))
        // Only status 0 shows the claim label; any other value shows the claimed label.
        binding.receiveButton.text = if (data.receiveStatus == 0) "立即领取" else "已领取"
        binding.topImage.load(data.topImage)
    }

    /**
     * 复制
     */
    private fun copyCode(){
        // If the service is null, nothing is copied, but the success toast below still appears.
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        val mClipData = ClipData.newPlainText("CodeText", invitationInfoBean?.invitationCode)
        cm?.setPrimaryClip(mClipData)
        Util.showToast("邀请码复制成功，快去邀请你的好友吧！")
    }
}
