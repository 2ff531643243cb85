/*
 * Builds MineVisitorViewModel with a new repository on each create call. Any other class gets
 * IllegalArgumentException, thrown after a repository has already been made.
 */
package zyx.unico.sdk.main.personal.visitorhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MineVisitorViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = MineVisitorRepository()
        if (modelClass.isAssignableFrom(MineVisitorViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MineVisitorViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
