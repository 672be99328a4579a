/*
 * Keeps the state of an acceptance screen and maps each EulaUiEvent passed to handleUIEvent onto
 * it. Checkbox, loading and error flags change through uiState, while Continue emits NavigateNext
 * on effects. New collectors of uiState get the latest state, but effects reach only collectors
 * that are active at the time.
 */
package com.ixsatix.travel.mobileui.compose.features.login.eula.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.TripNavigationListener
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di2.AcceptEulaUiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AcceptEulaViewModel @Inject constructor(
    private val analyticsRepo: TripNavigationListener
) : ViewModel() {

    /**
     * Starts unchecked, not loading and with no error; later changes copy it, so untouched flags
     * keep their values.
     */
    private val mutableUiState = MutableStateFlow(
        AcceptEulaUiState(
            accepted = false,
            isLoading = false,
            showError = false
        )
    )
    val uiState: StateFlow<AcceptEulaUiState> = mutableUiState

    /**
     * There is no replay or buffer, so emit waits for current collectors and an effect sent while
     * none collects is lost.
     */
    private val _effects = MutableSharedFlow<EulaEffect>()
    val effects = _effects.asSharedFlow()
    sealed class EulaEffect {
        object NavigateNext : EulaEffect()
    }

    sealed class EulaUiEvent {
        class CheckChanged(val accepted: Boolean) : EulaUiEvent()
        object Continue : EulaUiEvent()
        object ShowLoading : EulaUiEvent()
        object ResetState : EulaUiEvent()
        object ShowError : EulaUiEvent()
    }

    fun handleUIEvent(event: EulaUiEvent) {
        // Each event gets its own coroutine dispatched to the main thread, so it applies after
        // handleUIEvent returns.
        viewModelScope.launch(Dispatchers.Main) {
            when (event) {
                is EulaUiEvent.CheckChanged -> {
                    mutableUiState.update {
                        it.copy(accepted = event.accepted, isLoading = false)
                    }
                }

                EulaUiEvent.Continue -> {
                    _effects.emit(EulaEffect.NavigateNext)
                }

                EulaUiEvent.ShowLoading -> {
                    mutableUiState.update { it.copy(isLoading = true)}
                }

                EulaUiEvent.ResetState -> {
                    // Clears only isLoading; once ShowError sets showError, no event here sets it
                    // back.
                    mutableUiState.update { it.copy(isLoading = false) }
                }

                EulaUiEvent.ShowError -> {
                    mutableUiState.update { it.copy(showError = true) }
                }
            }
        }
    }
}
