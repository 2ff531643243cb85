/*
 * Prepares the process at start-up. onCreate stores this object as the static instance, adds the
 * activity stack to the lifecycle callbacks, registers the chat library's custom message types and
 * templates, points Requester at Constants.routing with the user's token header, and starts the
 * OSS config load. appIsBackground follows the whole process, not any single activity. The
 * instance can be read only after onCreate has run.
 */
package zyx.unico.sdk.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import android.app.Application
import com.jiandanlangman.requester.Requester
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import zyx.unico.sdk.main.letter.template.AiInsertTextMessage
import zyx.unico.sdk.main.letter.template.CommonTextMessage
import zyx.unico.sdk.main.letter.template.CustomImageMessage
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.main.letter.template.CustomVideoMessageProvider
import zyx.unico.sdk.main.letter.template.FateBellMessage
import zyx.unico.sdk.main.letter.template.HomeConversationItemProvider
import zyx.unico.sdk.main.letter.template.LeftTipsMessage
import zyx.unico.sdk.main.letter.template.NormalNotificationMessage
import zyx.unico.sdk.main.letter.template.UserInfoCardMessage
import zyx.unico.sdk.main.personal.account.LoginUtil

/**
 * appIsBackground starts as false and changes only on the process's ON_START (to false) and
 * ON_STOP (to true). Every other lifecycle event leaves it as it was.
 */
class App : Application() {

    /** Whether no screen of the app is in the foreground. */
    val appIsBackground = MutableLiveData(false).also { background ->
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) background.value = event == Lifecycle.Event.ON_STOP
        })
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before every other step, so any code reached from the later steps that reads
        // App.instance finds it already set.
        instance = this
        registerActivityLifecycleCallbacks(Activities.get())
        listOf(CommonTextMessage::class.java, CustomImageMessage::class.java, CustomVideoMessage::class.java, AiInsertTextMessage::class.java,
            NormalNotificationMessage::class.java, FateBellMessage::class.java, UserInfoCardMessage::class.java, LeftTipsMessage::class.java
        ).forEach { RongIMClient.getInstance().registerMessageType(it) }
        RongIM.getInstance().registerMessageTemplate(CustomVideoMessageProvider())
        RongIM.getInstance().registerConversationTemplate(HomeConversationItemProvider())
        // Requests go to Constants.routing, which follows the remote config once it has loaded.
        Requester.init { Constants.routing }
        // Every request carries the signed-in user's token.
        Requester.setHeaders { mapOf("token" to LoginUtil.getUToken()) }
        OSSConfigLoader.loadConfig(3)
    }

    companion object {
        lateinit var instance: App
            private set

        /**
         * The JvmName moves this function's JVM name off getInstance, because the instance
         * property's getter already uses that name.
         */
        @JvmName("instanceOf")
        fun getInstance(): App = instance
    }
}
