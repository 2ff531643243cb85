package zyx.unico.sdk.main.game

import android.content.Context
import zyx.unico.sdk.basic.api.api2

/** Today's grand-prize winners of the turntable. */
class DayGrandPrizeDialog(context: Context) : GameWeekDialog(context, "今日大奖", { api2.zpDayGrandPrize(it) })
