package zyx.unico.sdk.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import android.app.Application
import com.jiandanlangman.requester.Requester

class App : Application() {

    /** Whether no screen of the app is in the foreground. */
    val appIsBackground = MutableLiveData(false).also { background ->
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) background.value = event == Lifecycle.Event.ON_STOP
        })
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(Activities.get())
        // Requests go to Constants.routing, which follows the remote config once it has loaded.
        Requester.init { Constants.routing }
        OSSConfigLoader.loadConfig(3)
    }

    companion object {
        lateinit var instance: App
            private set

        @JvmName("instanceOf")
        fun getInstance(): App = instance
    }
}
