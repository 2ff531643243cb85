package zyx.unico.sdk.main.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import zyx.unico.sdk.main.personal.profile.UserInfoSpanUtil
import zyx.unico.sdk.widgets.Spanny

/** The parts of a live chat line that name a member: their level badge and their coloured name. */
object LiveMessageUtil {

    fun appendLevelSpan(context: Context, spanny: Spanny, user: LiveUser): Spanny =
        with(UserInfoSpanUtil) { spanny.appendLevelSpan(context, user.gender, user.memberLevel, user.financeLevel) }

    fun appendNickNameSpan(context: Context, spanny: Spanny, user: LiveUser): Spanny =
        spanny.append(user.nickName ?: "", ForegroundColorSpan(0xFF8BE7FF.toInt()))
}
