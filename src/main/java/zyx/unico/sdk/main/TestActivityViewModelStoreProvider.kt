/*
 * Returns the activity's own ViewModel store, read from the activity each time it is invoked.
 */
package zyx.unico.sdk.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TestActivityViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
