package zyx.unico.sdk.bean.game

/**
 * The egg-smash game: its buttons and its rule page.
 */
data class GameInfo(
    val buttonList: List<Button> = emptyList(),
    val activityRuleUrl: String? = null
) {
    data class Button(
        val id: Int = 0,
        val text: String? = null,
        val subText: String? = null
    )
}
