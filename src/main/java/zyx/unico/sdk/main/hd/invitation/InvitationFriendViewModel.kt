package zyx.unico.sdk.main.hd.invitation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.hd.invitation.InvitationInfoBean
import zyx.unico.sdk.main.hd.invitation.data.InviteMemberLayout
import zyx.unico.sdk.tools.Util

/** The invite page's data: the user's invitation info, and claiming today's profit. */
class InvitationFriendViewModel : ViewModel() {

    private val invitationInfo = MutableLiveData<InvitationInfoBean>()
    val invitationInfoBeanLiveData: LiveData<InvitationInfoBean> = invitationInfo

    fun getInvitationInfo() {
        api2.inviteApiInvitationInfo(object : ApiRespListener<InvitationInfoBean>() {
            override fun onSuccess(t: InvitationInfoBean?) {
                t?.let { invitationInfo.value = it }
            }
        })
    }

    /** A claim that succeeds reloads the info (now claimed) and the invited members' list. */
    fun reqInvitationReceive() {
        api2.inviteApiInvitationReceive(object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                Util.showToast("领取成功")
                getInvitationInfo()
                InviteMemberLayout.notifyRefresh()
            }
        })
    }
}
