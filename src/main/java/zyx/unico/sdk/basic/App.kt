package zyx.unico.sdk.basic

import android.app.Application

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(Activities.get())
    }

    companion object {
        lateinit var instance: App
            private set

        @JvmName("instanceOf")
        fun getInstance(): App = instance
    }
}
