package zyx.unico.sdk.bean

/**
 * One row of the new-user reward page.
 */
data class NewRewardInfo(
    val icon: String?,
    val text1: String?,
    val text2: String?,
    val jumpAddress: String?
) {
    companion object {
        /**
         * Rows 2 to 4 of the sign-in info: itemN1 icon, itemN2 and itemN3 texts, itemN4 jump
         * address. A row without any text is skipped.
         */
        fun convertBy(info: SignNewRewardInfo): List<NewRewardInfo> = listOf(
            NewRewardInfo(info.item21, info.item22, info.item23, info.item24),
            NewRewardInfo(info.item31, info.item32, info.item33, info.item34),
            NewRewardInfo(info.item41, info.item42, info.item43, info.item44)
        ).filter { !it.text1.isNullOrEmpty() || !it.text2.isNullOrEmpty() }
    }
}
