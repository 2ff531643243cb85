/*
 * Holds one post of the dynamic feed with its author, content, counts, pictures and likers, the
 * last two as nested types. Every field has a default, so a value that is missing stays zero, null
 * or empty.
 */
package zyx.unico.sdk.bean.circle

import java.io.Serializable

/**
 * One post of the dynamic feed. dynamicType 1 is a video, 2 a post without pictures.
 */
data class DynamicItemBean(
    val dynamicId: Int = 0,
    val memberId: Int = 0,
    val nickName: String? = null,
    val profilePicture: String? = null,
    val headframeUrl: String? = null,
    val age: Int = 0,
    val gender: Int = 0,
    val realPersonStatus: Int = 0,
    val vipFlag: Int = 0,
    val nobleLevel: Int? = null,
    val chatFlagText: String? = null,
    val chatUpStatus: Int = 0,
    val dynamicType: Int = 0,
    val dynamicContent: String = "",
    val dynamicImgList: List<DynamicImg>? = null,
    val position: String? = null,
    val createTime: Long = 0,
    val isPraise: Int = 0,
    val dynamicPraiseNum: Int = 0,
    val dynamicCommentNum: Int = 0,
    val totalComment: Int = 0,
    val praiseMemberInfos: List<PraiseMember>? = null
) : Serializable {

    /** The age shown in the gender badge. */
    val genderAgeSpan: CharSequence get() = age.toString()

    /**
     * Serializable because the post holds these in dynamicImgList; Java serialization of the post
     * fails with NotSerializableException on any element that is not.
     */
    data class DynamicImg(val imgUrl: String? = null) : Serializable

    /**
     * One member who liked the post. Serializable for the same reason as DynamicImg.
     */
    data class PraiseMember(val memberId: Int = 0, val profilePicture: String? = null) : Serializable
}
