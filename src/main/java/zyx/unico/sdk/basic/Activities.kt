package zyx.unico.sdk.basic

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * The stack of live activities, newest (or last resumed) on top. App registers it for the
 * activity lifecycle callbacks.
 */
class Activities private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        private val instance = Activities()

        fun get(): Activities = instance
    }

    private val stack = mutableListOf<Activity>()

    /** The top activity, or null if there is none or it is no FragmentActivity. */
    val top: FragmentActivity? get() = stack.lastOrNull() as? FragmentActivity

    fun contains(clazz: Class<*>): Boolean = stack.any { clazz.isInstance(it) }

    fun finish(clazz: Class<*>) {
        stack.filter { clazz.isInstance(it) }.forEach { it.finish() }
    }

    fun finishAll() {
        stack.toList().forEach { it.finish() }
    }

    fun finishAllExclude(clazz: Class<*>) {
        stack.filter { !clazz.isInstance(it) }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.remove(activity)
        stack.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        stack.remove(activity)
        stack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        stack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
