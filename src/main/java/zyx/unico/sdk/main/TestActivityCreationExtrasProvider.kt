package zyx.unico.sdk.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class TestActivityCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The producer is optional: its extras when it is given, else the activity's default extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
