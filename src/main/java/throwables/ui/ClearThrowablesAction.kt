/*
 * Clears recorded throwables when invoked by launching ClearThrowablesJob in the fragment's view
 * model scope, so the job is cancelled if that view model is cleared.
 */
package throwables.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import throwables.viewmodel.ClearThrowablesJob
import throwables.viewmodel.ThrowablesViewModel

class ClearThrowablesAction(val fragment: ThrowablesFragment) :
    () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModelLazy.value as ThrowablesViewModel
        viewModel.viewModelScope.launch(block = ClearThrowablesJob(null))
    }
}
