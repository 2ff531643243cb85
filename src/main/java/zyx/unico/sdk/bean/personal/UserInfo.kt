package zyx.unico.sdk.bean.personal

import java.io.Serializable
import zyx.unico.sdk.bean.UserHobbyInfo
import zyx.unico.sdk.bean.UserLabelInfo
import zyx.unico.sdk.bean.user.giftwall.GiftWallItemInfo
import zyx.unico.sdk.bean.VideoExploreInfo

/**
 * Another member's profile; infoTopPhoto is the picture (and video) strip at its top.
 */
data class UserInfo(
    val id: Int = 0,
    val roomNo: String? = null,
    val nickName: String? = null,
    val profilePicture: String? = null,
    val infoTopPhoto: List<UserInfoPhoto> = emptyList(),
    val gender: Int? = null,
    val age: Int? = null,
    val labelList: List<UserLabelInfo>? = null,
    val hobbyList: List<UserHobbyInfo>? = null,
    val giftWallList: List<GiftWallItemInfo>? = null
) : Serializable {
    companion object {
        /** The profile known from a discover video: its member, with the video as top photo. */
        fun parseByVideoExploreInfo(info: VideoExploreInfo): UserInfo = UserInfo(
            id = info.memberId ?: 0,
            nickName = info.nickName,
            profilePicture = info.profilePicture,
            infoTopPhoto = info.videoUrl?.let { listOf(UserInfoPhoto(it, 1, 0, 0)) } ?: emptyList()
        )
    }
}
