package zyx.unico.sdk.main.home.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.api2
import zyx.unico.sdk.bean.ShareInvitationBean

/** The user's invitation share: link, QR code and code, fetched from the server on request. */
class ShareInvitationModel : ViewModel() {
    val shareInvitationBeanLiveData = MutableLiveData<ShareInvitationBean>()

    fun inviteQrCodeUrl() {
        api2.inviteQrCodeUrl(object : ApiRespListener<ShareInvitationBean>() {
            override fun onSuccess(t: ShareInvitationBean) {
                shareInvitationBeanLiveData.value = t
            }
        })
    }
}
