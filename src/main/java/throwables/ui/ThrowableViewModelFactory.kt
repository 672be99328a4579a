/*
 * Creates ThrowableListViewModel for the given throwable id; asking for any other view model class
 * throws IllegalArgumentException.
 */
package throwables.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ThrowableViewModelFactory(val throwableId: Long) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        when (modelClass) {
            // Matches this exact class only, not subclasses.
            ThrowableListViewModel::class.java -> ThrowableListViewModel(throwableId) as T
            else -> throw IllegalArgumentException("Cannot create $modelClass")
        }
}
