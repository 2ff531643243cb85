package zyx.unico.sdk.basic

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

class App : Application() {

    /** Whether no screen of the app is in the foreground. */
    val appIsBackground = MutableLiveData(false)

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(Activities.get())
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) appIsBackground.value = event == Lifecycle.Event.ON_STOP
        })
    }

    companion object {
        lateinit var instance: App
            private set

        @JvmName("instanceOf")
        fun getInstance(): App = instance
    }
}
