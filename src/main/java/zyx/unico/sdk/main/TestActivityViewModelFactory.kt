/*
 * Returns the activity's default ViewModel factory, read from the activity on every invocation.
 */
package zyx.unico.sdk.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TestActivityViewModelFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
