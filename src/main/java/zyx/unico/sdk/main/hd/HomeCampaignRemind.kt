package zyx.unico.sdk.main.hd

import android.os.Handler
import android.os.Looper
import zyx.unico.sdk.basic.api.ApiRespListener
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.tools.TimeDateUtil
import zyx.unico.sdk.tools.Util

/**
 * A campaign reminder of the home, as HdGqHelper's: 2 s after the home opens and at most once a day
 * (the day kept in store), fetch asks the server and show shows its answer. No answer, or a failure
 * (no such campaign runs), shows nothing and leaves the day unmarked.
 */
inline fun <reified T> remindOnceADay(context: IndexActivity, store: String, crossinline fetch: (ApiRespListener<T>) -> Unit, crossinline show: (T) -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        if (!context.isFinishing && !context.isDestroyed) {
            val date = TimeDateUtil.timeDesc(System.currentTimeMillis(), "yyyyMMdd")
            if (Util.spReadString("hasRemind${Util.self().id}", store) == date) return@postDelayed
            fetch(object : ApiRespListener<T>() {
                override fun onSuccess(t: T?) {
                    show(t ?: return)
                    Util.spWrite("hasRemind${Util.self().id}", date, store)
                }

                override fun onFailure(e: Throwable) {}
            })
        }
    }, 2000)
}
