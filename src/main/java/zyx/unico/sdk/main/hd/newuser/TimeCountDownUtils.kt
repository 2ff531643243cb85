/*
 * Runs one app-wide countdown on the main looper and publishes zero-padded hours, minutes and
 * seconds, plus a finished flag, through LiveData. Calling setup() drops any pending tick and
 * starts a new one at once.
 */
package zyx.unico.sdk.main.hd.newuser

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

object TimeCountDownUtils {
    private var curr = 0
    val h = MutableLiveData<String>()
    val m = MutableLiveData<String>()
    val s = MutableLiveData<String>()
    val isCurrZero = MutableLiveData<Boolean>()
    // Counts down one second per message until curr reaches zero
    private val handler by lazy {
        Handler(Looper.getMainLooper()) {
            // For example, setup(3725) ticks at once to 3724, giving 01, 02 and 04. The tick that
            // reaches 0 posts the finished flag and schedules one more tick, which drops to -1 and
            // stops.
            curr--
            if (curr >= 0) {
                val hh = curr / 3600
                val mm = (curr % 3600) / 60
                val ss = curr % 60
                isCurrZero.postValue(curr == 0)
                h.postValue(hh.toString().padStart(2, '0'))
                m.postValue(mm.toString().padStart(2, '0'))
                s.postValue(ss.toString().padStart(2, '0'))
                it.target.removeMessages(101)
                it.target.sendEmptyMessageDelayed(101, 1000L)
            }
            true
        }
    }

    /**
     * This replaces any running countdown with the new value; 0 or less shows 00:00:00 as over.
     */
    fun setup(seconds: Int) {
        curr = maxOf(seconds, 1)
        start()
    }

    private fun start() {
        handler.removeMessages(101)
        handler.sendEmptyMessage(101)
    }
}
