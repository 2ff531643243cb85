package zyx.unico.sdk.bean

/**
 * One hobby chip of a profile; its readers call the getters in method form.
 */
class UserHobbyInfo(
    private val name: String? = null,
    private val hobbyType: Int = 0
) {
    fun getName(): String? = name

    fun getHobbyType(): Int = hobbyType
}
