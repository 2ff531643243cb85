package zyx.unico.sdk.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class TestActivityCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The producer is optional. Its extras are used when it is given.
        val factoryPromise = extrasProducer?.invoke()
        // Without a producer, the activity's default extras are used instead.
        return factoryPromise ?: activity.defaultViewModelCreationExtras
    }
}
