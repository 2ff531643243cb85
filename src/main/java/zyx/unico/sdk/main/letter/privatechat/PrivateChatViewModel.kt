package zyx.unico.sdk.main.letter.privatechat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.basic.api.getApi2
import zyx.unico.sdk.bean.conversation.PrivateDetailBean
import zyx.unico.sdk.sdk.rong.RongIMManager2

/** The peer of the private chat as the server details it: intimacy, tip and background. */
class PrivateChatViewModel : ViewModel() {
    private val detail = MutableLiveData<PrivateDetailBean?>()
    val privateDetail: LiveData<PrivateDetailBean?> = detail
    private val freeVideo = MutableLiveData<Any?>()

    /** The user's free video minutes, as the server answers them. */
    val selfFreeVideoInformation: LiveData<Any?> = freeVideo

    fun requestPrivateDetail(memberId: Int) {
        getApi2().privateChatPrivateDetail(memberId, object : ApiRespListener<PrivateDetailBean>() {
            override fun onSuccess(t: PrivateDetailBean?) {
                detail.value = t
            }
        })
    }

    /** Tells the IM user-info listeners of the peer again and refreshes the detail. */
    fun refreshPrivateChatUserInfo(memberId: Int) {
        RongIMManager2.requestUpdateUserInfo(memberId.toString())
        requestPrivateDetail(memberId)
    }

    fun requestSelfFreeVideoInformation() {
        getApi2().memberFreeVideoInformation(object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                freeVideo.value = t
            }
        })
    }

    fun updatePrivateDetailPercent(percent: Float) {
        detail.value?.let { detail.value = it.copy(intimacyPercent = percent) }
    }

    fun updatePrivateDetailBackground(url: String) {
        detail.value?.let { detail.value = it.copy(privateChatBackground = url) }
    }
}
