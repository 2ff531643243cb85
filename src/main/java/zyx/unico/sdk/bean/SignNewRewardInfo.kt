/*
 * Flat sign-in reward data whose numbered text and item fields are regrouped into a NewRewardInfo
 * list through that class's convertBy.
 */
package zyx.unico.sdk.bean

data class SignNewRewardInfo (
    val isShowSign: Int = 0,

    val text1: String?,
    val chatShowFlag: Int = 0,

    val text21: String?,
    val text22: String?,
    val text23: String?,

    val text31: String?,
    val text32: String?,
    val text33: String?,

    val text41: String?,
    val text42: String?,
    val text43: String?,

    val text5: String?,
    val text6: String?,

    val item11: String?,
    val item12: String?,
    val item13: Long?,

    val item21: String?,
    val item22: String?,
    val item23: String?,
    val item24: String?,

    val item31: String?,
    val item32: String?,
    val item33: String?,
    val item34: String?,

    val item41: String?,
    val item42: String?,
    val item43: String?,
    val item44: String?
) {
    /**
     * Not stored: each read calls convertBy again and builds a new list from this object's current
     * fields.
     */
    val list: List<NewRewardInfo>
        get() = NewRewardInfo.convertBy(this)
}
