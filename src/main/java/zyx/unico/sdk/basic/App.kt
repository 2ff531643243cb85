package zyx.unico.sdk.basic

import android.app.Application
import com.jiandanlangman.requester.Requester

class App : Application() {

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
